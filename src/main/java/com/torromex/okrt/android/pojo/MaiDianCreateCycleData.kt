/*
 * Wraps a single non-null Cycle string with no default value.
 */
package com.torromex.okrt.android.pojo

data class MaiDianCreateCycleData(
    var Cycle: String
)
