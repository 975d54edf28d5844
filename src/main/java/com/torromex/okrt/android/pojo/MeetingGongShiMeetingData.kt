/*
 * Serializable data holder for one meeting record, with nullable defaulted fields so an empty
 * instance can be built without arguments.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class MeetingGongShiMeetingData(
    var attendUserId: String?="",
    var businessId: String?="",
    var businessType: Int?=0,
    var meetingId: String?="",
    var meetingInfoGroupOkrId: String?="",
    var meetingInfoId: String?="",
    var sourceType: Int?=0,
    var status: Int?=0,
    var meetingInfoConsensusOkrList: MutableList<MeetingInfoObjectivesKrDto>? = mutableListOf(),
    var meetingInfoObjectivesKrDto: MeetingInfoObjectivesKrDto? = null,





): Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
     * every copy starts unselected.
     */
    var choseItem : Boolean = false
}
