/*
 * Turns a string of hex digit pairs back into the UTF-8 text they encode, printing it to standard
 * output; any parse failure, including null input, yields an empty string.
 */
package com.fenvilia.zzzn.encrypt;

public class OneAesUtil {

    public static String decrypt(String str) {
        String jsonStr = "";
        try {
            // Two hex characters make one byte, so an odd-length input drops its last character;
            // for example, "4869" becomes the bytes 0x48 and 0x69.
            byte[] data = new byte[str.length() / 2];
            for (int i = 0; i < data.length; i++)
                data[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
            jsonStr = new String(data, "utf-8");
            System.out.println(jsonStr);
            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
