/*
 * Holds one assessment process entry; the judges list defaults to an empty, mutable list when not
 * passed.
 */
package com.torromex.okrt.android.pojo

//流程管理
data class AssessmentProcessManager(
        val id: String?,
        val processJudgesList: MutableList<ProcessJudges>? = ArrayList(),
        val processSetList: List<ProcessSet>?,
        val sort: Int?,
        val templateId: String?,
        val type: Int?,
        val weight: Int?

) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts null.
     */
    var performanceprocess: PerformanceProcess? = null
}
