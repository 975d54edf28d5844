/*
 * One comment row with its author's name and avatar; fields are nullable, defaulting to empty or
 * zero.
 */
package com.torromex.okrt.android.ui.main.okr.details.pojo

data class DetailRows(

    var id: String? = "",
    var type: Int? = 0,
    var comment: String? = "",
    var createDate: String? = "",
    var createUserid: String? = "",
    var userName: String? = "", //评论人名字
    var userAvatar: String? = "" //评论人图片
)
