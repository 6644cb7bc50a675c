/*
 * Asks the PackageManager two things: whether the package named by QQ_PACKAGE is installed, and
 * whether any activity can handle a given Intent.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * QQ 相关检查
 */
public class QQUtils {
    private QQUtils() {
    }

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 是否装了 QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes the false answer.
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否有界面能处理这个 Intent
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // Flags 0 matches all resolving activities, not only those declaring the default category.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
