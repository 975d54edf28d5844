/*
 * Plain data holder of meeting and OKR identifiers, each defaulting to an empty string.
 */
package com.torromex.okrt.android.pojo

data class MeetingIgnoreTarget(
    var meetingId: String? = "",
    var meetingInfoGroupId: String? = "",
    var meetingInfoId: String? = "",
    var businessId: String? = "",
    var meetingInfoGroupOkrId: String? = "",
    )
