/*
 * Wraps PojoBean, which has the same fields as MeetingToMeData.PojoBean: nullable strings for an
 * attendee's ids, name, avatar and remark, each empty by default.
 */
package com.torromex.okrt.android.pojo

/**
 * 推进会“我看了谁”
 */
class MeetingYiLongToData {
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
