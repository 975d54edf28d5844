package com.torromex.okrt.android.pojo

//会议中的目标
data class MeetingOKrTarget(
    var addKeyresultsList: List<Any>,
    var chargeUserId: String? = "",
    var collaboratorUserIds: List<Any>,
    var commentUserAvatar: String? = "",
    var confidence: Int,
    var content: String? = "",
    var contentSearch: String? = "",
    var createUserid: String? = "",
    var cycleInfoId: String? = "",
    var departName: String? = "",
    var id: String? = "",
    var isDel: Int,
    var isShare: Int,
    var keyCount: Int,
    var keyresultsList: List<MeetingInfoKeyresultsDto>,
    var laudUserAvatar: String? = "",
    var progressCount: Int,
    var progressRete: Double,
    var status: Int,
    var sunObjCount: Int,
    var taskCount: Int,
    var taskFinishCount: Int,
    var userAvatar: String? = "",
    var userName: String
)
