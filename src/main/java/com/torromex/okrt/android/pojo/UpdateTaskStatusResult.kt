/*
 * Pairs a non-null status with a position, both Ints defaulting to 0.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskStatusResult(var status:Int = 0,var position:Int=0)
