/*
 * Holds one user's score, grade, status codes and linked user within a performance; every field
 * must be passed, though null is allowed.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class PerformanceUser(
    val currentPerformanceProcessId: String?,
    val grade: String?,
    val id: String?,
    val performanceId: String?,
    val remark: String?,
    val score: Double?,
    val scoreDate: String?,
    val status: Int?,
    val templateId: String?,
    val turnDownStatus: Int?,
    val user: JudgesUser?,
    val userId: String?
):Serializable {
}
