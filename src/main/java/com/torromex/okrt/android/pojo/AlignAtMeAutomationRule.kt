/*
 * Carries an automation rule with target progress values, a type code and rule infos.
 */
package com.torromex.okrt.android.pojo

/**
 * maxValue alone has no default, so every constructor call must pass it, even as null.
 */
data class AlignAtMeAutomationRule(
        var automationId: String? = "",
        //目标-当前进度
        var currentValue: String? = "",
        var id: String? = "",
        var keyresultsProgressAutomationRuleInfos: MutableList<ProgressAutomationRuleInfo> = arrayListOf(),
        //目标-最大进度
        var maxValue: Double?,
        var type: Int? = 0
)
