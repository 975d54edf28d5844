/*
 * Mutable record of one receiver's ID, role, status, comment status, read time and user; the Int
 * fields default to -1 and the user to null.
 */
package com.torromex.okrt.android.pojo

data class SummarizeReceiverUserList(
    /** 日报接收用户ID */
    var receiverUserId: String = "",
    /** 日报接收用户角色 */
    var receiverUserRole: Int = -1,
    /** 日报接收用户状态 */
    var receiverUserStatus: Int = -1,
    /** 接收者评论状态 */
    var receiverUserCommentStatus: Int = -1,
    /** 日报被阅读时间 */
    var receiverUserReadTime: String? = "",
    /** 日报接收用户信息 */
    var receiverUser: CreateUser? = null
)
