/*
 * Mutable holder of an extend value record; extendSolutionArray starts as an empty list rather
 * than null.
 */
package com.torromex.okrt.android.pojo

data class ExtendValueArrayModel(
    var id: String = "",
    var businessId: String = "",
    var businessType: Int? = null,
    var content: String? = "",
    var type: Int? = null,
    var extendSolutionArray: List<ExtendSolutionArrayModel>? = ArrayList()
)
