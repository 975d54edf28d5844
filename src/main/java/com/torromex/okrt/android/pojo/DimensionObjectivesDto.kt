/*
 * Holds one objective and its key results as a Serializable data class. Every constructor
 * parameter has a default, so it can be built with no arguments.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 周期目标接收及传输
 */
data class DimensionObjectivesDto(
    var templateDimensionId: String? = "",
    var chargeUserId: String? = "",
    var content: String? = "",
    var cycleInfoId: String? = "",
    var dimensionKeyresultsDtoList: MutableList<DimensionKeyresultsDto>? = arrayListOf(),
    var id: String? = "",
    var objId: String? = "",
    var performanceUserId: String? = "",
    var progressRete: Double? = 0.0,
    var sort: Int? = 0,
    var weight: Int? = 0
) : Serializable {

    /**
     * Body properties such as this one are left out of equals, hashCode, copy and toString.
     */
    var user: JudgesUser? = null

    var scoreBean: ScoreObjectivesListItem? = null

    /**
     * Starts false on each new instance.
     */
    var isShowRecycler = false
}
