/*
 * Holds one rejection record, with its ids, content, date and rejecting JudgesUser; every field is
 * nullable.
 */
package com.torromex.okrt.android.pojo

data class AssessmentRejectReasonBean(
    val id: String?,
    val performanceProcessId: String?,
    val performanceProcessInfoId: String?,
    val performanceUserId: String?,
    val rejectContent: String?,
    val rejectDate: String?,
    val rejectUser: JudgesUser?,
    val rejectUserId: String?
)
