/*
 * Holds one objective's score and comment, together with the key-result scores under it, linked by
 * the same string IDs.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Serializing this works only because ScoreKeyresults is also Serializable; the list starts empty,
 * not null.
 */
data class ScoreObjectivesListItem(
    var id: String? = "",
    var comment: String? = "",
    var dimensionObjectivesId: String? = "",
    var performanceId: String? = "",
    var performanceProcessId: String? = "",
    var performanceProcessInfoId: String? = "",
    var performanceUserId: String? = "",
    var score: Double? = 0.0,
    var scoreDimensionId: String? = "",
    var scoreKeyresultsList: MutableList<ScoreKeyresults>? = mutableListOf(),
    var templateDimensionId: String? = ""
) : Serializable
