/*
 * Describes one approval record: the business item under approval, who launched it and who
 * approves it, the related dates, and the OKR objective and cycle it concerns.
 */
package com.torromex.okrt.android.pojo

/**
 * Every property is a nullable var with a default, so an instance can be built with no arguments
 * and filled in field by field. Strings default to empty, numeric codes default to 0, and both
 * ChargeUser objects default to null. All dates stay as unparsed strings. Unlike ApproveInfoModel,
 * this class does not implement Serializable.
 */
data class ApproveListModel (
        /**
     * 主键id
     */
    var id: String?="",
    /**
     * 业务id
     */
    var businessId: String? = "",
    /**
     * 业务扩展id
     */
    var businessExtId: String? = "",
    /**
     * 业务内容
     */
    var businessData: String? = "",
    /**
     * 业务类型
     */
    var businessType: Int? = 0,
    /**
     * 提交人类型
     */
    var submitterType: Int? = 0,
    /**
     * 业务操作类型
     */
    var businessActionType: Int? = 0,
    /**
     * 业务审批历史
     */
    var businessApprovalPassHistory: Int? = 0,
    /**
     * 是否删除当前OKR
     */
    var objectivesIsDel: Int? = 0,
    /**
     * 发起人id
     */
    var launchUserId: String? = "",
    /**
     * 发起时间
     */
    var launchDate: String? = "",
    /**
     * 审批人id
     */
    var approvalUserId: String? = "",
    /**
     * 审批角色
     */
    var approvalRole: String? = "",
    /**
     * 审批时间
     */
    var approvalDate: String? = "",
    /**
     * 创建时间
     */
    var createDate: String? = "",
    /**
     * 更新时间
     */
    var updateDate: String? = "",
    /**
     * 目标内容
     */
    var objectivesContent: String? = "",
    /**
     * 周期名称
     */
    var cycleName: String? = "",
    /**
     * 周期信息名称
     */
    var cycleInfoName: String? = "",
    /**
     * 发起人对象
     */
    var launchUser: ChargeUser? = null,
    /**
     * 审批人对象
     */

    var approvalUser: ChargeUser?=null,

    var title:String?="",
    var projectName:String?="",
    var procesName: String?="") {
}
