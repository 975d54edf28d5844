/*
 * Links a business type to a write rule ID and an integer rule, all non-null with empty or zero
 * defaults.
 */
package com.torromex.okrt.android.pojo

data class ObjectivesRuleMatchDto(
    //业务类型
    var businessType: String = "",
    //目标填写规则ID
    var writeRuleId: String = "",
    //填写规则
    var businessRule: Int = 0
)
