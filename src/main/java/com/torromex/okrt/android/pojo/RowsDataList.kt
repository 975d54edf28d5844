/*
 * Holds a set of counts plus a userName; the first three counts are non-null Ints, the rest are
 * nullable, and only taskCount defaults to null instead of zero.
 */
package com.torromex.okrt.android.pojo

data class RowsDataList(
    var expireCount:Int =0,
    var finishCount: Int = 0,
    var notPlannedCount: Int = 0,
    var overdueFinishCount: Int? = 0,
    var overdueNoFinishCount: Int? = 0,
    var pendingCount: Int? = 0,
    var progressCount: Int? = 0,
    var shelveCount: Int? = 0,
    var taskCount: Int? = null,
    var noFinishCount: Int? = 0,
    var userName: String? = ""
)
