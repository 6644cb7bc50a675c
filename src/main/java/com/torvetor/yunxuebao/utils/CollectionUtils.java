package com.torvetor.yunxuebao.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 辅助方法：检查参数是否为null或空，空是指大小为0.
     * @param c 检查是否为空的参数
     * @return true：为null或为空，false：不为空
     */
    public static boolean isNullOrEmpty(final Collection c) {
        // null is tested first, so isEmpty is never called on null.
        return c == null || c.isEmpty();
    }
}
