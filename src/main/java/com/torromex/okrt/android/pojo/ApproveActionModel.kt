package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * infoModel and action have no defaults. Serializing this model also serializes infoModel, so
 * ApproveInfoModel must be Serializable too.
 */
data class ApproveActionModel(
    var infoModel:ApproveInfoModel,
    var action:Int,//操作类型 0：转办 1：回退 2：退单 3：同意
    var projectId:String? = "",
    var taskId:String? = "",
    var status:Int? = 0,//审批的状态 0：不需要评论或者理由，1：必填理由
    var position:Int?=0
):Serializable
