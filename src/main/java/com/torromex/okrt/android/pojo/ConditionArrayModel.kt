/*
 * Every field is nullable; rule defaults to null, the others to an empty string, zero or an empty
 * list.
 */
package com.torromex.okrt.android.pojo

data class ConditionArrayModel(
        var id: String? = "",
        var name: String? = "",
        var type: Int? = 0,
        var businessType: String? = "",
        var rule: RuleModel? = null,
        var valueArray: MutableList<ValueArrayModel>? = ArrayList()
)
