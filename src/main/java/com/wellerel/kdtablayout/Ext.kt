/*
 * Small helpers for the tab layout: debug logging, dp-to-pixel conversion and a text-centring
 * offset.
 */
package com.wellerel.kdtablayout

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.util.TypedValue

internal fun log(any: Any?) {
    Log.d("KDTagLayout", "$any")
}

fun dpToPx(context: Context, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * This gives the offset from a vertical centre to a text baseline. With ascent -20 and descent 5,
 * it is (5+20)/2-5 = 7.5.
 */
val Paint.FontMetrics.baselineToCenter get() = (descent - ascent) / 2 - descent
