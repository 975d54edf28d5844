package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Written by Java serialization, so a non-null scoreBean or user must itself be Serializable.
 */
data class DimensionIndicator(
    var id: String? = "",
    var standard: String? = "",
    var templateDimensionId: String? = "",
    var title: String? = "",
    var weight: Int? = 0,
    var scoreBean: ScoreIndicator? = null,
        ):Serializable{
    // Kept out of the constructor, so it takes no part in equals/hashCode/toString/copy
    var user: JudgesUser? = null
}
