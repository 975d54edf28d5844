/*
 * Carries the fields for creating a meeting: cycle ids, date strings, a name and attendees.
 */
package com.torromex.okrt.android.pojo

/**
 * isCalendar, isAuto and remindType are nullable Ints defaulting to 0, strings default empty, and
 * attendees default to an empty list.
 */
data class CreateMeetingModel(
    var cycleId: String? = "",
    var cycleInfoId: String? = "",
    var isCalendar: Int? = 0,
    var isAuto: Int? = 0,
    var remindType: Int? = 0,
    var startDate: String? = "",
    var cycleInfoStartDate: String? = "",
    var cycleInfoEndDate: String? = "",
    var name: String? = "",
    var attendUserList: List<AttendUser>? = mutableListOf()
)
