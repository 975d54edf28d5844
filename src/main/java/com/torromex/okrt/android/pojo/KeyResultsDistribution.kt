/*
 * Mutable fields, all nullable; only unit and manualStartValue have defaults, so callers must pass
 * every other argument.
 */
package com.torromex.okrt.android.pojo

data class KeyResultsDistribution(var unit: String? = "", var krMaxValue: Int?, var alignAtMeAutomationValue: Int?, var taskAutomationValue: Int?, var manualValue: Int? ,  var manualStartValue: Int? = 0 , var manualEndValue: Int? )
