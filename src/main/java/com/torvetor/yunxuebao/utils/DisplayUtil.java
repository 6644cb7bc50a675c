/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel. At density
 * 2.0, 1.3 dp gives 2.6 + 0.5 = 3.1, which the cast turns into 3.
 */
package com.torvetor.yunxuebao.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DisplayUtil {
    private DisplayUtil() {
    }

    /**
     * dp 转 px，按屏幕密度
     */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
