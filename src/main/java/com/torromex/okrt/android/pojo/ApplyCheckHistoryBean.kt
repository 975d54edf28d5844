/*
 * Pairs a total count with a list of apply rows, empty by default.
 */
package com.torromex.okrt.android.pojo

data class ApplyCheckHistoryBean(
    var total: Int? = 0,
    var rows: List<ApplyListBean>? = arrayListOf()
)
