/*
 * String ids, role and status defaulting to -1, and an optional CreateUser.
 */
package com.torromex.okrt.android.pojo

data class SummarySenderList(
    var id: String = "",
    var summaryId: String = "",
    var receiverId: String = "",
    var role: Int = -1,
    var status: Int = -1,
    var readDate: String? = "",
    var receiverUser: CreateUser? = null
)
