package com.torromex.okrt.android.ext

/**
 * dp 转 px（整数），与 [dp2px] 相同
 */
fun getDp2px(dp: Int): Int = dp.dp2px

@JvmName("intGetDp2px")
fun Int.getDp2px(): Int = dp2px
