/*
 * Holds a schedule list split into repeating and one-time entries, each defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class ScheduleListInfo(
        var repeat: List<ScheduleInfoModel> = arrayListOf(), // 重复性日程
        var disposable: List<ScheduleInfoModel> = arrayListOf() //一次性日程
)
