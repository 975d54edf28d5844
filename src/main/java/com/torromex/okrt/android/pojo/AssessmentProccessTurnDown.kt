/*
 * Immutable pair of a process info id and rejection text.
 */
package com.torromex.okrt.android.pojo

data class AssessmentProccessTurnDown(
    val performanceProcessInfoId :String?,
    val rejectContent :String?
)
