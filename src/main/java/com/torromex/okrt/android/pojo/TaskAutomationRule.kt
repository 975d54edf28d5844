/*
 * Holds an automation rule together with its nested ProgressAutomationRuleInfo entries.
 */
package com.torromex.okrt.android.pojo

data class TaskAutomationRule(
    var maxValue: Double?,
    var krMaxValue: String? = "",
    var type: Int? = 0,
    var automationId: String? = "",
    var currentValue: Double?,
    var id: String? = "",
    var keyresultsProgressAutomationRuleInfos: MutableList<ProgressAutomationRuleInfo> = mutableListOf(),
    var taskRule: Int?=0
)
