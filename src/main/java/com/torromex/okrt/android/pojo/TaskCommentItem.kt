package com.torromex.okrt.android.pojo

/**
 * @param comment 评论内容
 * @param parentId 父评论ID
 */
data class TaskCommentItem(
    var id: String? = "",
    var comment: String? = "",
    var createUserId: String? = "",
    var createUserName: String? = "",
    var createUserAvatar: String? = "",
    var createDate: String? = "",
    var taskId: String? = "",
    var parentId: String? = "",
    var ossFileEntityList: List<AnnexInfoModel>? = ArrayList(),
    var sonCommentArray: List<TaskCommentChildItem>? = ArrayList(),
    var type:Int?=0
)
