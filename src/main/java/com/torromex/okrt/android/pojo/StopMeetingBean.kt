package com.torromex.okrt.android.pojo

//结束会议 参数
data class StopMeetingBean(
    var meetingInfoId: String? = "",
    var skip: String,
)
