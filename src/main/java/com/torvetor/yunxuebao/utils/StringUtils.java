/*
 * Null-or-empty checks for strings; a string of only spaces counts as not empty.
 */
package com.torvetor.yunxuebao.utils;

/**
 * 字符串工具
 */
public class StringUtils {
    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
