package com.torromex.okrt.android.ui.task

/**
 * Every field is nullable with an empty or zero default, so an instance can be built with no
 * arguments; both dates stay null until set.
 */
data class ChildTaskInfo(
    var keyId: String? = "", //子任务标识符
    var objId: String? = "", //子任务所在objectives
    var title: String? = "", //子任务标题
    var cycleId: String? = "", //子任务目标实施周期
    var startDate: Long? = null, //子任务开始时间
    var endDate: Long? = null, //子任务截止时间
    var priority: String? = "", //子任务优先级
    var originatorId: String? = "", //子任务创建人
    var status: Int? = 0, //子任务状态
    var cycleDateId: String? = "", //子任务跟踪评审时间标识符
    var remindDateId: String? = "", //子任务提醒时间标识符
    var fatherTid: String? = "", //父任务标识符（若有）
    var chargeUserId: String? = "", //子任务负责人
    var information: String? = "", //任务备注信息
)
