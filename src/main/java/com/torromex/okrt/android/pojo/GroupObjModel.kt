package com.torromex.okrt.android.pojo

/**
 * Description: 会议数据集团目标
 */
data class GroupObjModel(
    var sort: String?,
    var name: String?,
    var meetingId: String?,
    var meetingInfoId: String?,
    var meetingAttendGroupId: String?,
    var meetingAttendGroupUserNameDtoList: List<MeetingAttendGroupUserNameDtoList>? = ArrayList(),
    var meetingInfoObjectivesDtoList: List<MeetingInfoObjectivesKrDto>? = ArrayList(),
)
