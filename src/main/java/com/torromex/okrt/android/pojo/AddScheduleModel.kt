/*
 * Holds a schedule's name, dates, reminder, content, repeat settings and attendee list as mutable
 * values.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field starts as an empty string, zero or an empty list, except repeatCycleNum, which
 * starts null.
 */
data class AddScheduleModel(
    var name: String? = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var remindType:Int? = 0,
    var content: String? = "",
    var repeatType: Int? = 0,
    var repeatFrequencyNum: String? = "",
    var repeatFrequencyUnit: String? = "",
    var repeatCycleNum: String? = null,
    var isDay: Int? = 0,
    var scheduleUserList: MutableList<ScheduleUserInfo>? = mutableListOf()
)
