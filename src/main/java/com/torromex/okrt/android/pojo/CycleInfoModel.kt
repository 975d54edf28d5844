/*
 * Holds two cycle identifiers, both defaulting to empty strings rather than null.
 */
package com.torromex.okrt.android.pojo

data class CycleInfoModel (
    var cycleId: String? = "",
    var cycleInfoId: String? = ""
)
