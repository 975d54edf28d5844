/*
 * Holds one meeting objective with its key results as mutable nullable fields that default to
 * empty strings, zero or empty lists, and implements Serializable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Generated equals, hashCode, toString and copy use only constructor parameters, so the body's
 * openMainTarget fold flag is ignored by them and reset to false in copies.
 */
data class MeetingInfoObjectivesKrDto(
    var chargeUserId: String? = "",
    var confidence: Int? = 0,
    var consensusStatus: Int? = 0,
    var content: String? = "",
    var contentSearch: String? = "",
    var createUser: UserInfo? = null,
    var cycleInfoId: String? = "",
    var explain: String? = "",
    var fatherOid: String? = "",
    var isAdopt: Int? = 0,
    var keyCount: String? = "",
    var meetingInfoKeyresultsDtoList: List<MeetingInfoKeyresultsDto>? = arrayListOf(),
    var meetingInfoObjectivesId: String? = "",
    var objId: String? = "",
    var progressRete: String? = "",
    var status: String? = "",
    var isShare: String? = "",
    var sunObjCount: String? = "",
    var noticeAction: String? = "",
    var meetingInfoKeyresultsList: List<MeetingInfoKeyresults>? = arrayListOf(),
    var isMainTarget:Boolean = false
) : Serializable {
    /**
     * 折叠控制属性
     * */
    var openMainTarget:Boolean = false
}
