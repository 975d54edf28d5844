package com.torromex.okrt.android.util;

/**
 * 时间工具
 */
public class DateUtil {

    /**
     * 当前时间毫秒数
     */
    public static long getFixedSkewedTimeMillis() {
        return System.currentTimeMillis();
    }
}
