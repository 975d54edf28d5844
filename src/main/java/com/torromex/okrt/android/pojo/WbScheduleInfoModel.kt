/*
 * Groups calendar schemes under one dateInfo string; the scheme list starts empty and is never
 * null.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.calendarview.Calendar

data class WbScheduleInfoModel(
    var dateInfo:String="",
    var scheduleList:MutableList<Calendar.Scheme> = mutableListOf()
)
