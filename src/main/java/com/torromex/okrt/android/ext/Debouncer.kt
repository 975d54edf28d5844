/*
 * Lets a click on a view through only if 500 ms have passed since that view's last accepted click;
 * times are held per view in a WeakHashMap, so the views can still be collected.
 */
package com.torromex.okrt.android.ext

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * 点击防抖：同一个 View 两次点击间隔不足 500ms 时丢弃后一次
 */
object Debouncer {

    private const val INTERVAL = 500L

    private val lastClickTimes = WeakHashMap<View, Long>()

    fun canPerform(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[view]
        if (last != null && now - last < INTERVAL) return false
        lastClickTimes[view] = now
        return true
    }
}
