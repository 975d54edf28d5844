/*
 * Holds nullable quantification start, end and actual values, type, status and unit; only the
 * ignored rule ids default, to an empty list.
 */
package com.torromex.okrt.android.pojo

data class NewQuantificationData (
    var quantificationActualValue: Double?,
    var quantificationEnd: Double?,
    var quantificationStart: Double?,
    var quantificationStatus: Int?,
    var quantificationType: Int?,
    var quantificationUnit: String?,
    var ignoreRuleIdList:MutableList<String> = mutableListOf()
)
