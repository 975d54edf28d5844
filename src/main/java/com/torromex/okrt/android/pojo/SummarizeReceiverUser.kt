/*
 * Stores receiver role, status flags and read time, defaulting to zero or empty string.
 */
package com.torromex.okrt.android.pojo

data class SummarizeReceiverUser(
    var receiverUserRole: Int = 0,
    var receiverUserStatus: Int = 0,
    var receiverUserReadTime: String = "",
    var receiverUserCommentStatus: Int = 0,
)
