/*
 * Holds one key result's score as a mutable Java-serializable record, linked by string IDs to its
 * objective, dimension, template and performance entries.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor also exists.
 */
data class ScoreKeyresults(
    var id: String? = "",
    var dimensionKeyresultsId: String? = "",
    var dimensionObjectivesId: String? = "",
    var performanceId: String? = "",
    var performanceProcessId: String? = "",
    var performanceProcessInfoId: String? = "",
    var performanceUserId: String? = "",
    var score: Double? = 0.0,
    var scoreDimensionId: String? = "",
    var scoreObjectivesId: String? = "",
    var templateDimensionId: String? = ""
) : Serializable
