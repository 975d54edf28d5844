/*
 * Carries one record of nineteen nullable String properties, each defaulting to empty so callers
 * can set any subset.
 */
package com.torromex.okrt.android.pojo

/**
 * Equality and copy cover every field, and isAdopt and isShare are text rather than Boolean.
 */
data class MeetingSyncOkr(
    var chargeUserId: String? = "",
    var confidence: String? = "",
    var consensusStatus: String? = "",
    var content: String? = "",
    var contentSearch: String? = "",
    var cycleInfoId: String? = "",
    var explain: String? = "",
    var fatherOid: String? = "",
    var isAdopt: String? = "",
    var isShare: String? = "",
    var keyCount: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoObjectivesId: String? = "",
    var objId: String? = "",
    var progressCount: String? = "",
    var progressRete: String? = "",
    var status: String? = "",
    var sunObjCount: String? = ""
)
