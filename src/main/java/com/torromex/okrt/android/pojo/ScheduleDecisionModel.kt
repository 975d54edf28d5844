package com.torromex.okrt.android.pojo

//日程决策
data class ScheduleDecisionModel(
    var id: String? = "",
    var status: String? = ""
)
