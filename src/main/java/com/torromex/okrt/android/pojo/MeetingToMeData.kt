/*
 * Wraps PojoBean, a data class of nullable strings for a meeting attendee's ids, name, avatar and
 * remark, each empty by default.
 */
package com.torromex.okrt.android.pojo

/**
 * 推进会“谁看了我”
 */
class MeetingToMeData {
    data class PojoBean(
        var attendUserId: String? = "",
        var avatar: String? = "",
        var createUserid: String? = "",
        var meetingInfoAttendStatusId: String? = "",
        var name: String? = "",
        var remark: String? = "",
        var userId: String? = ""
    )
}
