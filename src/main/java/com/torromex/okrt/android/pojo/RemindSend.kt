/*
 * Mutable holder for a reminder's title, content, recipients, type, risk warning index and cycle
 * ids.
 */
package com.torromex.okrt.android.pojo

/**
 * Each instance gets its own empty recipient lists, so users can be added without null checks.
 */
data class RemindSend(
    var content: String = "",
    var receiveDepartLeaderUsers: MutableList<String> = mutableListOf(),
    var receiveSuperiorUsers: MutableList<String> = mutableListOf(),
    var receiveUsers: MutableList<String> = mutableListOf(),
    var remindType: Int? = 0,
    var remindUser: String? = "",
    var riskWarningIndex: Int? = 0,
    var title: String? = "",
    var cycleId: String? = "",
    var cycleInfoId: String? = ""
)
