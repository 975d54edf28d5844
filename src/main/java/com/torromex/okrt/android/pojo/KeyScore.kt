/*
 * Mutable pair of an id string and a score, both defaulting to non-null values.
 */
package com.torromex.okrt.android.pojo

data class KeyScore(var dimensionKeyresultsId: String?= "", var score: Double? = 0.0)
