/*
 * Holds two optional integer counts, either of which may be null.
 */
package com.torromex.okrt.android.pojo

data class AssessmentQueryNumRequest(
    val handleCount: Int?,
    val myCount: Int?
)
