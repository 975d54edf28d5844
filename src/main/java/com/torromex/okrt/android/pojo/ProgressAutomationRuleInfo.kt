/*
 * Holds one automation rule's progress range as nullable numbers. The unit text and identifier
 * strings default to empty, and businessType defaults to zero.
 */
package com.torromex.okrt.android.pojo

data class ProgressAutomationRuleInfo(
    var pushFrom: Double?,
    var pushTo: Double?,
    var currentValue: Double?,
    var pushFromUnit: String? = "",
    var pushToUnit: String? = "",
    var automationId: String? = "",
    var automationRuleId: String? = "",
    var businessId: String? = "",
    var businessType: Int? = 0,
    var id: String? = "",
    var objectId: String? = ""
)
