/*
 * Holds a judge's scoring record for a performance process, plus mutable fields declared outside
 * the constructor.
 */
package com.torromex.okrt.android.pojo

data class PerformanceProcessInfo(
    val grade: String?,
    val id: String?,
    val judgesId: String?,
    val judgesUser: JudgesUser?,
    val performanceId: String?,
    val performanceProcessId: String?,
    val performanceUserId: String?,
    val remark: String?,
    val score: Double?,
    val scoreDate: String?,
    val status: Int?,
    val templateId: String?,
    val templateProcessId: String?,
    val userId: String?
) {

    /**
     * Declared in the class body, so this and the fields below are left out of equals, hashCode,
     * copy and toString.
     */
    var dimensionList = mutableListOf<AssessmentDimensionDataBean>()

    var isShowProcess : Boolean? = false

    var commonscoredata: CommonScoreData? = null
}
