/*
 * Groups an approval's dynamic state, process and mutable record list; the first two default to
 * null.
 */
package com.torromex.okrt.android.pojo

data class ApproveDetailsModel(
    var processDynamic: ApproveProcessDynamicModel? = null,
    var process: ApproveProcessModel? = null,
    var processRecordArray :MutableList<ApproveProcessRecordArrayModel> ? = mutableListOf()
)
