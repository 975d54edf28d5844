/*
 * Describes one attendee group of a meeting, with its member entries, objectives and key results.
 */
package com.torromex.okrt.android.pojo

/**
 * Defaults make every argument optional; objectives hold untyped elements.
 */
data class MeetingAttendGroupUserListDtoList(
    var meetingAttendGroupId: String? = "",
    var name: String? = "",
    var sort: Int? = 0,
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var meetingAttendGroupUserNameDtoList : List<MeetingAttendGroupUserNameDtoList>?= arrayListOf(),
    var meetingInfoObjectivesDtoList : List<Any?>?= arrayListOf(),
    var meetingInfoKeyresultsDtoList: List<MeetingInfoKeyresultsDto>? = arrayListOf()
)
