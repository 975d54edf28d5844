package com.torromex.okrt.android.ui.main.okr.details.pojo

import com.torromex.okrt.android.pojo.ObjCommentItem

/**
 * 目标详情的评论分页
 */
data class DetailCommentPojo(
    var total: Int? = 0,
    var rows: MutableList<ObjCommentItem>? = mutableListOf()
)
