package com.torromex.okrt.android.pojo

/**
 * KR 历史进度下的回复
 */
data class HisCommentPojo(
    var id: String? = "",
    var comment: String? = "",
    var userName: String? = "",
    var userAvatar: String? = "",
    var createDate: String? = ""
)
