package com.torromex.okrt.android.pojo

/**
 * 返回日程详情实体类
 */
data class ScheduleInfoModel(
        var id: String? = "", // 日程ID
        var name: String? = "", // 日程名称
        var startDate: String? = "",
        var endDate: String? = "",
        var remindType: Int? = 0,
        var content: String? = "", // 日程详情
        var createUserId: String? = "", // userid
        var userName: String? = "", // 名称
        var avatar: String? = "",
        var repeatType: Int? = 0,  // 是否重复
        var repeatFrequencyNum: String? = "",
        var repeatFrequencyUnit: String? = "",
        var repeatCycleNum: String? = null,
        var isDay: Int? = 0,
        var scheduleUserList: List<ScheduleUserInfo>? = arrayListOf(),
        var scheduleExcludeList: List<ScheduleExcludeData>? = arrayListOf(),
        var modifyType: String? = "",
        var changeDate: String? = "",
        var repeatEndType: Int? = 0,
        var repeatEndDate: String? = "" //结束时间

)
