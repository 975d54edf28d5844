package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * OKR审批请求
 */
data class SubmitApproveModel(
        /**
         * 	审批业务详情ID
         */
        var businessId: String? = "",
        /**
         * 	审批业务实体是否有较大数据包(1：没有 2：有)
         */
        var businessData: String? = "",
        /**
         * 	当前审批批注
         */
        var appointRemark: String? = "",
        /**
         * 业务操作类型(1:提交，2：通过 3：拒绝)
         */
        var businessActionType: Int? = 1,
        //	提交审批人类型 1：当前审批人下个审批人 2：全公司
        var submitterType: Int? = 1,
) : Serializable
