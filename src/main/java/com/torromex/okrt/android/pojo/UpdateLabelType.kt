/*
 * Holds an id, a cycle info id and a label type; the strings default to empty and the type to
 * zero.
 */
package com.torromex.okrt.android.pojo

data class UpdateLabelType(
        var id: String? = "",
        var cycleInfoId: String? = "",
        var labelType: Int? = 0
)
