/*
 * Pairs a schedule with its task list; both may be null, and the schedule is null by default.
 */
package com.torromex.okrt.android.pojo

data class WbScheduleModel(
    var schedule: ScheduleListInfo? = null,
    var task: MutableList<TaskInfoModel>? = mutableListOf()
)
