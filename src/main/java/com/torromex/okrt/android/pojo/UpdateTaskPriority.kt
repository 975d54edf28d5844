/*
 * Holds one nullable priority Int, which defaults to 0 when omitted.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskPriority(var priority:Int?=0)
