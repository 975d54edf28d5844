/*
 * Holds one rule with its list of RuleInfoItem entries; every field has a default, so an empty
 * instance can be built, with ruleOrder starting as null.
 */
package com.torromex.okrt.android.pojo

data class OkrWriteRuleModel(
    var id: String = "",
    var businessType: String = "",
    var descriptionPrompt: String = "",
    var ruleOrder: Int? = null,
    var ruleType: String = "",
    var writeRuleInfoList: MutableList<RuleInfoItem> = mutableListOf(),
)
