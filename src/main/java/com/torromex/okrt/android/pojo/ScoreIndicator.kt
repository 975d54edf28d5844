/*
 * Holds one indicator's score, grade and comment, plus the ids that link it to its score dimension
 * and its templates, as a Serializable data class.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ScoreIndicator (
    var id: String? = "",
    var grade: String? = "",
    var performanceId: String? = "",
    var performanceProcessId: String? = "",
    var performanceProcessInfoId: String? = "",
    var performanceUserId: String? = "",
    var scoreDimensionId: String? = "",
    var templateDimensionId: String? = "",
    var templateIndicatorId: String? = "",
    var type: Int? = 0,
    var comment: String? = "",
    var score: Double? = 0.0,
): Serializable
