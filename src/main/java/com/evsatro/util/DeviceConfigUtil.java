/*
 * Reads and writes booleans in a separate preferences file named device_config; apply saves in the
 * background, so a read right after a write already sees the new value while the disk write may
 * still be pending.
 */
package com.evsatro.util;

/**
 * 设备配置存储（与用户无关，退出登录后仍保留）
 */
public class DeviceConfigUtil {

    private static final String NAME = "device_config";

    public static boolean getBoolean(String key, boolean defValue) {
        return SharedPreferenceUtil.getPreferences(NAME).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferenceUtil.getPreferences(NAME).edit().putBoolean(key, value).apply();
    }
}
