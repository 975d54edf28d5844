package com.torromex.okrt.android.pojo

/**
 * 动态列表Model
 */
data class PerformanceDynamic(
    /*评论ID*/
    val performanceCommentId: String? = null,
    /*绩效id*/
    val performanceId: String? = null,
    /*模板id*/
    val templateId: String? = null,
    /*考核表id*/
    val examineId: String? = null,
    /*评论内容标题*/
    val title: String? = null,
    /*评论内容*/
    val context: String? = null,
    /*创建人ID*/
    val createUserid: String? = null,
    val createDate: String? = null,
    val createUser: UserInfo? = null
)
