package com.torromex.okrt.android.pojo

/**
 * 团队数据统计详情
 */
data class TeamStatisticsDetail(
        var abortEndHourNum:Int = 0, // 提交截止时间延后小时数
        var commitState:Int = 0, // 提交状态
        var companyId:String = "", // 公司id
        var createName:String = "", // 创建者名称
        var createUserid:String = "", // 创建用户id
        var delayCommitNum:Int = 0, // 延迟提交人数
        var delayCommitUserLsit:MutableList<UserInfo> = mutableListOf(), // 延迟提交用户列表
        var endTime:String = "", // 结束时间
        var endTimePrefix: String = "", // 结束时间前缀
        var endTimeSuffix: String = "", // 结束时间后缀
        var excludeHoliday:String = "", // 是否排除法定节假日和休息日
        var id:String = "", // 模板数据统计主键id
        var nextStartTime:String = "", // 下次开始时间
        var inform:Int = 0, // 是否通知
        var isDelay:Int = 0, // 是否延迟
        var punctualityCommitNum:Int = 0, // 准时提交人数
        var punctualityCommitUserLsit:MutableList<UserInfo> = mutableListOf(), // 准时提交成员列表
        var ruleName:String = "", // 规则名称
        var templateIcon:String = "", // 模板图标
        var startTimePrefix:String = "", // 开始时间前缀
        var startTimeSuffix:String = "", // 开始时间后缀
        var statisticsCycleType:Int = 0, // 提交周期类型
        var templateName:String = "", // 模板名称
        var unCommitNum:Int = 0, // 未提交人数
        var unCommitUserLsit:MutableList<UserInfo> = mutableListOf() // 未提交成员列表
)
