/*
 * Mutable holder pairing a dimension's comment, grade and score with Indicator and OKrScore lists;
 * every field is nullable but defaults to empty.
 */
package com.torromex.okrt.android.pojo

data class Dimension(
    var comment: String? = "",
    var grade: String? = "",
    var indicatorList: List<Indicator>? = kotlin.collections.ArrayList(),
    var objList: List<OKrScore>? = kotlin.collections.ArrayList(),
    var score: String? = "",
    var templateDimensionId: String? = "",
    var type: String? = "",
) {
}
