/*
 * Pairs a total, held as a string, with an optional list of NeedSubmitModel rows.
 */
package com.torromex.okrt.android.pojo

data class SummaryStatisticsInfo(
    /** 总数 */
    var total: String = "",
    /** 数据列表 */
    var rows: List<NeedSubmitModel>? = mutableListOf()
)
