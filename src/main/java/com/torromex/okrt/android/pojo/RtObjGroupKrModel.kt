/*
 * Holds a mutable record of nullable identifiers, integer codes and two lists, with equality, copy
 * and toString generated from all constructor fields.
 */
package com.torromex.okrt.android.pojo

/**
 * A no-argument instance holds null only in meetingInfoObjectivesKrDto; the other fields start as
 * an empty string, zero or an empty ArrayList.
 */
data class RtObjGroupKrModel (
    var attendUserId: String? = "",
    var businessId: String? = "",
    var businessType: Int? = 0,
    var meetingId: String? = "",
    var meetingInfoGroupOkrId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoGroupId: String? = "",
    var sourceType: Int? = 0,
    var status: Int? = 0,

    var meetingInfoConsensusOkrList: List<MeetingInfoObjectivesKrDto>? = ArrayList(),
    var meetingAttendGroupUserListDtoList: List<MeetingAttendGroupUserListDtoList>? = ArrayList(),

    var meetingInfoObjectivesKrDto: MeetingInfoObjectivesKrDto? = null
)
