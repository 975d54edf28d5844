/*
 * Holds one nullable status Int, which defaults to 0 when omitted.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskStatus(var status:Int?=0)
