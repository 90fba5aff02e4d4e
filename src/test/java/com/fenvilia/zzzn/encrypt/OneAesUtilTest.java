/*
 * Checks that decrypt reads hex digit pairs as UTF-8 bytes, drops an odd last digit, and gives ""
 * for non-hex or null input.
 */
package com.fenvilia.zzzn.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OneAesUtilTest {

    @Test
    public void decryptsHexPairsAsUtf8() {
        assertEquals("hi中", OneAesUtil.decrypt("6869e4b8ad"));
        assertEquals("hi", OneAesUtil.decrypt("68696"));
        assertEquals("", OneAesUtil.decrypt("68zz"));
        assertEquals("", OneAesUtil.decrypt(null));
    }
}
