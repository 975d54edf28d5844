/*
 * Pairs a group id and name with meeting ids; every property is nullable and has no default.
 */
package com.torromex.okrt.android.pojo

data class MeetingUrgeGroup(
    var meetingInfoId: String?,
    var meetingAttendGroupId: String?,
    var meetingId: String?,
    var name: String?
)
