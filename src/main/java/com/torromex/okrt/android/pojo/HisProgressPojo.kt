package com.torromex.okrt.android.pojo

/**
 * KR 历史进度记录
 */
data class HisProgressPojo(
    var id: String = "",
    var objId: String? = "",
    var keyId: String? = "",
    var createDate: String? = "",
    var explain: String = "",//进度说明
    var originalQuantificationActualValue: String? = "",//更新前的进度值
    var quantificationActualValue: String? = "",//更新后的进度值
    var quantificationUnit: String? = "",
    var quantificationType: Int? = 0,//0 数值型，其他为完成/未完成
    var quantificationStatus: Int? = 0,//0 未完成，1 已完成
    var status: Int? = null,//0 上升，1 下降
    var automationState: Int? = 0,//0 手动更新，其他为自动更新
    var commentList: MutableList<HisCommentPojo>? = mutableListOf()//回复
)
