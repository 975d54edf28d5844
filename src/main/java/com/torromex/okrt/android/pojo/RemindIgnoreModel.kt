/*
 * Holds a single nullable riskWarningIndex that defaults to null, so an unset index stays distinct
 * from zero.
 */
package com.torromex.okrt.android.pojo

data class RemindIgnoreModel(
    var riskWarningIndex: Int? = null
)
