/*
 * Wraps a total count and a mutable list of child comment items, defaulting to zero and empty.
 */
package com.torromex.okrt.android.pojo

data class ObjCommentReplyModel(
    // 总条数
    var total: Int? = 0,
    // 列表数据
    var rows: MutableList<ObjChildCommentItem>? = mutableListOf()
)
