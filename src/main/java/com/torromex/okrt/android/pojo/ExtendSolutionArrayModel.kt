/*
 * Mutable holder of a solution linked to an extend value by extendValueId.
 */
package com.torromex.okrt.android.pojo

data class ExtendSolutionArrayModel(
    var extendValueId: String = "",
    var businessType: Int? = null,
    var solution: String? = "",
    var type: Int? = null
)
