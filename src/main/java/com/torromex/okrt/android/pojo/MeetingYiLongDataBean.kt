/*
 * Pairs a mutable list of rows of any type with a total count and a needClear flag.
 */
package com.torromex.okrt.android.pojo

data class MeetingYiLongDataBean<T>(
    var total: Int,
    var rows: MutableList<T>,
    var needClear: Boolean
)
