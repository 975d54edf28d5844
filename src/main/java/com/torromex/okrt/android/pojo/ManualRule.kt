/*
 * Rule record in which only currentValue has no default and must be passed.
 */
package com.torromex.okrt.android.pojo

data class ManualRule(
    var automationId:String? = "",
    var currentValue: Double?,
    var id:String? = "",
    var maxValue: String? = "",
    var type:Int? = 0
)
