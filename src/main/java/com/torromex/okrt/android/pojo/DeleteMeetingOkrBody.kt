/*
 * Holds the meeting, info and objective ids plus a notice action; only meetingInfoGroupId may be
 * omitted.
 */
package com.torromex.okrt.android.pojo

data class DeleteMeetingOkrBody (
    var meetingId: String?,
    var meetingInfoGroupId: String? = "",
    var meetingInfoId: String?,
    var meetingInfoObjectivesId: String?,
    var noticeAction: String?,
)
