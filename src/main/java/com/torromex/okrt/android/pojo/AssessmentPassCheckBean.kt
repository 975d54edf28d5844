/*
 * Immutable wrapper carrying a single nullable id string.
 */
package com.torromex.okrt.android.pojo

data class AssessmentPassCheckBean(
    val id :String?
)
