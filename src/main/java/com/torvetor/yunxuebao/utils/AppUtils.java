/*
 * Reads the app's own versionName from the PackageManager, using the context's package name. An
 * unknown package name gives an empty string instead of an exception.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {
    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
