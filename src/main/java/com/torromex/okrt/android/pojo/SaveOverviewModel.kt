package com.torromex.okrt.android.pojo

/**
 * 保存会议内容
 */
data class SaveOverviewModel(
    var content: String? = "",
    var attendUserId: String? = "",
    var type: Int? = 0,
    var meetingInfoContentId: String? = "",
    var meetingInfoId: String? = "",
)
