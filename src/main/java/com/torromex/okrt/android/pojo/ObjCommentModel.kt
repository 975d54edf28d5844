package com.torromex.okrt.android.pojo

/**
 * 评论实体类
 * */
data class ObjCommentModel(
    var total: Int? = 0,
    var rows: MutableList<ObjCommentItem>? = mutableListOf()
)
