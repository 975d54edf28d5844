/*
 * A process list entry whose fields, orderNum included, are nullable strings defaulting empty.
 */
package com.torromex.okrt.android.pojo

data class ProcessListModel(
    var orderNum: String? = "", //排序
    var name: String? = "", //流程名
    var id: String? = "" //流程id
)
