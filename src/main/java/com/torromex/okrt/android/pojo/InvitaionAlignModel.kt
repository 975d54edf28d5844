package com.torromex.okrt.android.pojo

/**
 * 邀请对齐信息：businessId 等于 objId 时邀请对齐目标，否则为目标下的 KR
 */
data class InvitaionAlignModel(
    var id: String = "",
    var type: Int? = 0,
    var objId: String? = "",
    var businessId: String? = "",
    var userId: String? = "",
    var createUserid: String? = "",
    var createUserName: String? = "",
    var createUserAvatar: String? = "",
    var createDate: String? = "",
    var status: Int? = 0,//0 未读，1 已读
    var objectivesDto: TargetPojo? = null,
    var userDto: ChargeUser? = null,
    var createUserDto: ChargeUser? = null
)
