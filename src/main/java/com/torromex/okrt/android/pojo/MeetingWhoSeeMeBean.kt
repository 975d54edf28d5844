/*
 * Holds one meeting attendance record as non-null strings: status id, user ids, name, avatar and
 * remark.
 */
package com.torromex.okrt.android.pojo

data class MeetingWhoSeeMeBean (
    var attendUserId: String,
    var avatar: String,
    var createUserid: String,
    var meetingInfoAttendStatusId: String,
    var name: String,
    var remark: String,
    var userId: String
)
