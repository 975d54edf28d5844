package com.torromex.okrt.android.pojo

/**
 * 会议-推进会-okr列表bean
 */
data class MeetingTuiJinOkrDetails(
    var chargeUserId: String?= "",
    var commentUserAvatar: String? = "",
    var content: String? = "",
    var contentSearch: String? = "",
    var createUser: CreateUser,
    var cycleInfoId: String? = "",
    var cycleId: String? = "",
    var explain: String? = "",
    var keyCount: Int? = 1,
    var laudUserAvatar: String? = "",
    var objId: String? = "",
    var progressRete: Float? = 0F,
    var status: Int? = 0
)
