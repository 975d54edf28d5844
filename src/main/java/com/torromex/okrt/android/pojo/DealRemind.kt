package com.torromex.okrt.android.pojo

/**
 * describe :处理提醒
 */
data class DealRemind(
    var riskWarningRemindId: String? = "",
    var dispose: String? = ""
)
