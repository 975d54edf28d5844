/*
 * Paging plus year, type and status filters, all required non-null Ints.
 */
package com.torromex.okrt.android.pojo

data class MeAssessmentListSubmitBean(
    var pageSize: Int,
    var pageNum: Int,
    var year:Int,
    var performanceProcessType:Int,
    var status:Int
)
