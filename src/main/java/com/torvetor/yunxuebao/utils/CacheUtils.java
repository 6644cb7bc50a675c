/*
 * Empties the app's internal and external cache directories. It deletes every entry beneath them
 * but keeps the two directories themselves.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存工具
 */
public class CacheUtils {
    private CacheUtils() {
    }

    /**
     * 清空内部和外部缓存目录（含图片缓存），不动登录信息和题目数据库
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // deleteChildren returns at once for null.
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory's children go first, because delete() removes a directory only when
                // it is empty: for a/b.tmp, b.tmp is deleted and then a. A file that cannot be
                // deleted stays, and the loop goes on.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
