/*
 * Holds one dimension's score, grade and comment with its linked ids and nested indicator and
 * objective lists, as a Serializable data class.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ScoreDimensionDto (
    var id: String? = "",
    var comment: String? = "",
    var grade: String? = "",
    var performanceId: String? = "",
    var performanceProcessId: String? = "",
    var performanceProcessInfoId: String? = "",
    var performanceUserId: String? = "",
    var score: Double? = 0.0,
    var scoreIndicatorList: MutableList<ScoreIndicator>? = ArrayList(),
    var scoreObjectivesList: List<ScoreObjectivesListItem>? = ArrayList(),
    var templateDimensionId: String? = "",
    var type: Int? = 0
): Serializable
