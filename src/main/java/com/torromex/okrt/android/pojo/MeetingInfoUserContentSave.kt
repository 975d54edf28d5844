package com.torromex.okrt.android.pojo

/// 保存会议内容
data class MeetingInfoUserContentSave (
        var meetingId: String ?= "",
        var meetingInfoId : String ?= "",
        var userId: String ?= "",
        var contentType: Int? = 0
)
