package com.torromex.okrt.android.pojo

/**
 * 添加评论
 */
data class AddTaskCommentRequestModel (

    var parentId: String? = "",
    var taskId: String? = "",
    var comment: String? = "",
    var userId: String? = "",

    var ossFileEntityList: MutableList<AnnexInfoModel>?= mutableListOf()
)
