/*
 * Mutable holder of an extended field's attribute, business type, required value and rules.
 */
package com.torromex.okrt.android.pojo

data class ExtendArrayModel(
    var fieldAttribute: String = "",
    var businessType: Int = 1,
    var explainRule: Int? = 0,
    var required: Int = 0,
    var solutionRule: Int? = 0
)
