package com.torromex.okrt.android.pojo

/**
 * All fields have defaults, so it can be built with no arguments; milepostStatus starts at 1.
 */
data class MilepostListModel(
    var id: String? = "",
    var milepostTitle: String? = "",
    var projectId: String?="",
    var leaderUser: ChargeUser? = null,
    // 负责人
    var leaderUserId: String? = "",
    // 计划完成时间 (none: null, so an undated milestone sends none and reads none)
    var planDate: String? = null,
    // 实际完成时间
    var actualDate: String? = "",
    // 描述
    var milepostDescribe: String? = "",
    // 状态
    var milepostStatus: Int? = 1,
)
