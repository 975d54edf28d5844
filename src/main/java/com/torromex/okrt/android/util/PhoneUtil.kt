/*
 * Flags specific devices by a case-insensitive match on Build.DEVICE.
 */
package com.torromex.okrt.android.util

import android.os.Build

/**
 * 处理手机的工具类
 */
object PhoneUtil {
    /**
     *是否是需要特殊处理兼容的手机
     */
    fun isStrangePhone(): Boolean {
        // && binds tighter than ||, so the last two device names count only when
        // Build.MANUFACTURER also matches.
        return "mx5".equals(Build.DEVICE, true) || "Redmi Note2".equals(Build.DEVICE, true)
                || "Z00A_1".equals(Build.DEVICE, true) || "hwH60-L02".equals(Build.DEVICE, true)
                || "hermes".equals(Build.DEVICE, true) || "V4".equals(Build.DEVICE, true) && "Meitu".equals(Build.MANUFACTURER, true)
                || "m1metal".equals(Build.DEVICE, true) && "Meizu".equals(Build.MANUFACTURER, true)
    }
}
