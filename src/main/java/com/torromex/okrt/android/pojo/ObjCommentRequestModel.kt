package com.torromex.okrt.android.pojo

/**
 * 发送评论实体类
 * */
data class ObjCommentRequestModel(
    var objId: String? = "",
    var type: Int? = 0,
    var objComment: String? = "",
    var collaboratorStr: String? = "",
    var parentId: String? = "",
    var fileCommon: String? = ""
)
