/*
 * Immutable holder of three nullable position values.
 */
package com.torromex.okrt.android.pojo

/**
 * Properties are val, so changed values need copy().
 */
data class ChangePosition(
    val oneposition: Int?,
    val twoposition: Int?,
    val threePosition: Int?
)
