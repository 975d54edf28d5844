/*
 * Pairs a string id with an integer publicity status in one immutable value.
 */
package com.torromex.okrt.android.pojo

data class AssessmentPublicitySubmitBean(
    val id: String,
    val publicityStatus: Int
)
