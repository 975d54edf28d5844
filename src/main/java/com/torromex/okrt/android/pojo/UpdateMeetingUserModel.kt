/*
 * Pairs a meeting id with a mutable attendee list that starts empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateMeetingUserModel(
        /*会议id*/
        var meetingId: String? = "",
        /*添加成员*/
        var attendUserList: MutableList<AttendUser>? = ArrayList()
)
