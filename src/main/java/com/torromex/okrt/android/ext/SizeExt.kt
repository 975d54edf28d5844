/*
 * Converts dp values to pixels through SizeUtils, for Float and Int.
 */
package com.torromex.okrt.android.ext

import com.blankj.utilcode.util.SizeUtils

val Float.dp2px: Int get() = SizeUtils.dp2px(this)
val Int.dp2px: Int get() = SizeUtils.dp2px(this.toFloat())
