/*
 * Mutable record whose strings default to empty and whose conditionRule defaults to null.
 */
package com.torromex.okrt.android.pojo

data class RuleInfoItem(
    var id: String = "",
    var writeRuleId: String = "",
    var condition: String = "",
    var conditionRule:Int?=null,
    var conditionType: String= "",
)
