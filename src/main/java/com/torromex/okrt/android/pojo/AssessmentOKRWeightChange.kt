/*
 * Immutable pair of an id string and a weight typed as Number, so it accepts Int or Double.
 */
package com.torromex.okrt.android.pojo

data class AssessmentOKRWeightChange(val id :String?,val weight :Number?)
