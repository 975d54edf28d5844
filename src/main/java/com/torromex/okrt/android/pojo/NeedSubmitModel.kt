/*
 * Carries one summary-submission record: owner, rule and template names, start and end times held
 * both whole and split into prefix and suffix, and counts of on-time, late and missing
 * submissions.
 */
package com.torromex.okrt.android.pojo

/**
 * All properties default to an empty string or zero, so an instance can be built with no arguments
 * and filled in later.
 */
data class NeedSubmitModel (
    var id: String = "",

    /** 审核状态*/
    var commitState: Int = 0,

    /** 所属人*/
    var createName: String = "",

    /** 延迟提交次数*/
    var delayCommitNum: Int = 0,

    /** 任务结束时间前缀*/
    var endTimePrefix: String = "",

    /** 任务结束时间后缀*/
    var endTimeSuffix: String = "",

    /** 准时提交次数*/
    var punctualityCommitNum: Int = 0,

    /** 规则名称*/
    var ruleName: String = "",

    /** 任务开始时间前缀*/
    var startTimePrefix: String = "",

    /** 任务开始时间后缀*/
    var startTimeSuffix: String = "",

    /** 总结周期类型*/
    var statisticsCycleType: Int = 0,

    /** 模板名称*/
    var templateName: String = "",

    /** 未提交次数*/
    var unCommitNum: Int = 0,

    var isDelay: Int = 0,

    var summarizeTemplateId: String = "",

    /** 模板图标*/
    var templateIcon: String = "",

    var startTime: String = "",
    var endTime: String = ""
)
