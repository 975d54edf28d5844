package com.torromex.okrt.android.pojo

/**
 * 会议-推进会-个人
 */
data class MeetingTuiJinOnselfBean(
    var meetingInfoObjectivesKrDto: MeetingInfoObjectivesTuiJinOneSelfKrDto,
    var objHistoricalDataDto: ObjHistoricalDataDto
)
