/*
 * Thin wrapper over one private SharedPreferences file named cw_platform. getInstance builds a new
 * wrapper on every call, but all wrappers read and write the same file.
 */
package com.cw.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 平台的本地保存项（保存的账号、密码、授权信息等）
 */
public final class SharedPrefs {
    private static final String NAME = "cw_platform";

    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context);
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A read straight after
        // sees the new value, but a process crash before the write finishes can lose it.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
