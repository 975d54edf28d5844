/*
 * Holds a comment count for one business type and id pair.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentCommentCount(
    var businessType: Int? = 0,
    var businessId: String? = "",
    var commentCount: Int? = 0
)
