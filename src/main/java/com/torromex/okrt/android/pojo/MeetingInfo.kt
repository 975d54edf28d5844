package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 拆分的会议信息
 * */

data class MeetingInfo(
    var endDate: String?,
    var isOkrTalk: Int?,
    var isShow: Int?,
    var meetingId: String?,
    var meetingInfoId: String?,
    var meetingInfoRemind: MeetingInfoRemind?,
    var meetingSetId: String?,
    var name: String?,
    var sort: Int?,
    var startDate: String?,
    var status: Int?,
    var type: Int? = 0,
    var versionType: Int? = null
) : Serializable
