/*
 * Mutable submission payload whose defaults are an empty dimension list, empty strings and a zero
 * score.
 */
package com.torromex.okrt.android.pojo

data class AssessmentSubmitData(
    var dimensionList: MutableList<Dimension>? = ArrayList(),
    var grade: String? = "",
    var performanceProcessInfoId: String? = "",
    var score: Double? = 0.0,
    var type: String? = ""
)
