package com.torromex.okrt.android.datePick.ext

import android.content.Context

/** dp to px, rounded. */
fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/** px to dp, rounded. */
fun Context.px2dip(pxValue: Int): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
