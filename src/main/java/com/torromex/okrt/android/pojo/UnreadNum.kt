package com.torromex.okrt.android.pojo

/**
 * 未读数量
 */
data class UnreadNum(var total: Int = 0)
