/*
 * Reads and writes string, int and boolean values in one private preferences file named
 * "runfastpeisong". The file is opened through the application instance on every call. Writes use
 * apply, so the new value is visible at once and saved to disk in the background.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsatro.application.RunFastApplication;

/**
 * 用户数据存储
 */
public class SharedPreferenceUtil {

    private static final String NAME = "runfastpeisong";

    /**
     * Package-private and takes any file name, while the public methods here always pass NAME.
     */
    static SharedPreferences getPreferences(String name) {
        return RunFastApplication.getAppInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives an empty string, not null.
        return getPreferences(NAME).getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences(NAME).edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences(NAME).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences(NAME).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences(NAME).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences(NAME).edit().putBoolean(key, value).apply();
    }
}
