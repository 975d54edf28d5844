/*
 * Holds one row's id and options plus three Int codes, defaulting to empty or zero.
 */
package com.torromex.okrt.android.pojo

data class PushRows(
    var id: String? = "",
    var type: Int? = 0,
    var platformType: Int? = 0,
    var options: String? = "",
    var status: Int? = 0
)
