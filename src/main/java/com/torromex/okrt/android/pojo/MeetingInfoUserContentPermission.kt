/*
 * Links one user content entry, its meeting and a business record to a visibility flag; fields
 * default to empty or zero.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentPermission(
    var meetingInfoUserContentPermissionId: String? = "",
    var meetingInfoUserContentId: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var businessId: String? = "",
    var businessType: Int? = 0,
    //可见或者隐藏
    var publicHide: Int? = 0
)
