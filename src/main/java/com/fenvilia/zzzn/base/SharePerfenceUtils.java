/*
 * Thin wrapper over the private SharedPreferences file "config" for string, boolean and long
 * values. getInstance builds a new wrapper on each call, but every wrapper opens the same file
 * through the application context, so a value set through one is read back through any other. The
 * setters use apply(), which changes the in-memory values at once and writes to disk in the
 * background.
 */
package com.fenvilia.zzzn.base;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePerfenceUtils {

    private final SharedPreferences sp;

    private SharePerfenceUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static SharePerfenceUtils getInstance(Context context) {
        return new SharePerfenceUtils(context);
    }

    /**
     * Returns "" when the key has never been written.
     */
    public String getKV(String key) {
        return sp.getString(key, "");
    }

    public void setKV(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
