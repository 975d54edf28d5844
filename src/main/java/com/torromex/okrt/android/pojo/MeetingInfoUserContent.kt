/*
 * Holds one user's content within a meeting, together with its permission, replenish and
 * comment-count lists.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContent(
    var meetingInfoUserContentId: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var userId: String? = "",
    var contentType: Int? = 0,
    var content: String? = "",
    var meetingInfoUserContentPermissionList: List<MeetingInfoUserContentPermission> = mutableListOf(),
    var meetingInfoUserContentReplenishList: List<MeetingInfoUserContentReplenish> = mutableListOf(),
    var meetingInfoUserContentCommentCountList: List<MeetingInfoUserContentCommentCount> = mutableListOf()
)
