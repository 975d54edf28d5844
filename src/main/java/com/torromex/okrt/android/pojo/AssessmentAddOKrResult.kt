/*
 * Holds one assessment OKR item with its content, key results, weight and sort, all of them
 * nullable.
 */
package com.torromex.okrt.android.pojo

data class AssessmentAddOKrResult(
    val chargeUserId: String?,
    val content: String?,
    val cycleInfoId: String?,
    val dimensionKeyresultsList: List<DimensionKeyresultsDto>?,
    val id: String?,
    val objId: String?,
    val performanceUserId: String?,
    val progressRete: Double?,
    val sort: Int?,
    val templateDimensionId: String?,
    val weight: Int?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var user: JudgesUser? = null
}
