package com.torromex.okrt.android.pojo

/**
 * Every field has a default, so this can be built with no arguments. show starts at 1 while other
 * numbers start at 0. All fields stay nullable.
 */
data class WarningRemindModel (
        var riskWarningRemindId: String? ="", //风险预警提醒Id
        var content: String? = "", //预警内容
        var title: String? = "", //预警标题
        var dispose: Int? = 0, //处置状态
        var manualContent: String? = "", //原因解释
        var manualTitle: String? = "", //原因名称
        var receiveUser: String? = "", //接收人
        var remindType: Int?= 0, //提醒类型
        var remindUser: String? = "", //提醒人
        var riskWarningIndex: Int? = 0, //状况指数
        var show: Int? = 1, //是否已读
        var remindUserName: String? = "", //提醒人名称
        var cycleId: String? = "", //周期ID
        var cycleInfoId: String? = "", //周期信息
        var createDate: String? = "" //发现时间
)
