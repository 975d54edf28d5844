/*
 * Holds one schedule participant, as listed in ScheduleInfoModel.scheduleUserList; every field is
 * nullable and defaults to an empty string.
 */
package com.torromex.okrt.android.pojo

data class ScheduleUserInfo(
        var id: String? = "", //日程参与人ID
        var userId: String? = "",
        var identification: String? = "",
        var name: String? = "",// 名称
        var avatar: String? = "",//头像
        var status: String? = "" // 参与状态

)
