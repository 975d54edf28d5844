package com.torromex.okrt.android.pojo

import java.util.ArrayList

/**
 * 体系化 我的OKR mode
 *
 */
data class AlignObjModel (
    var chargeUserId: String? = "",
    var commentCount: Int? = 0,
    var commentUserAvatar: String? = "",
    var commentUserId: String? = "",
    var companyId: String? = "",
    var confidence: Int? = 0,
    var content: String? = "",
    var contentSearch: String? = "",
    var createDate: String? = "",
    var createUserid: String? = "",
    var cycleInfoId: String? = "",
    var chargeUser: ChargeUser? = null,//责任人
    var dynamicCount: Int? = 0,//动态数量
    var fatherOid: String? = "",
    var id: String? = "",
    var isDel: Int? = 0,
    var isShare: Int? = 0,
    var keyCount: Int? = 0,
    var labelType: Int = 0,
    var laudCount: Int? = 0,
    var laudUserAvatar: String? = "",
    var laudUserId: String? = "",
    var progressCount: Int? = 0,
    var progressRete: Double? = 0.0,
    var status: Int? = 0,
    var sunObjCount: Int? = 0,
    var taskCount: Int? = 0,
    var taskFinishCount: Int? = 0,
    var tenantId: String? = "",
    var keyresultsList: MutableList<KeyresultsPojo>? = ArrayList(),
    var updateUserid: String? = "",//更新用户id

    var isVisible : Int =0
)
