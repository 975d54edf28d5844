/*
 * Records one group member of a meeting by ids and name.
 */
package com.torromex.okrt.android.pojo

/**
 * No defaults, so every argument is required, even if null.
 */
data class MeetingAttendGroupUserNameDtoList(
    var meetingInfoGroupOkrId: String?,
    var meetingAttendGroupUserId: String?,
    var meetingId: String?,
    var name: String?,
    var meetingInfoId: String?,
    var meetingInfoGroupId: String?,
    var attendUserId: String?,
    val attendUser: CreateUser?
)
