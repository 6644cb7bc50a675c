/*
 * Reads and writes strings and ints under keys, all in the one private preferences file named by
 * PREFERENCE_NAME. Every call fetches that file through getPreferences. Missing keys read as "" or
 * 0, so a stored empty string or zero looks the same as an absent key.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，所有键存在同一个文件里
 */
public class SPUtils {
    private SPUtils() {
    }

    private static final String PREFERENCE_NAME = "yunxuebao";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回 ""
     */
    public static String getSharedStringData(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes the file in the background. A get
        // right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回 0
     */
    public static int getSharedIntData(Context context, String key) {
        // Reading a key that holds a string with this method throws ClassCastException.
        return getPreferences(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 只删除这一个键
     */
    public static void clear(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
