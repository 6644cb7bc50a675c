/*
 * Thin wrappers over android.util.Log that use the fixed TAG, except logi, which takes the
 * caller's tag.
 */
package com.torvetor.yunxuebao.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private LogUtils() {
    }

    private static final String TAG = "yunxuebao";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * msg 可带格式，args 为格式参数
     */
    public static void loge(Throwable t, String msg, Object... args) {
        // msg is used as a format string, so a literal percent sign in it must be written as %%.
        Log.e(TAG, String.format(msg, args), t);
    }
}
