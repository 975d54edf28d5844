/*
 * Holds a non-null id and two Doubles, which default to empty and zero.
 */
package com.torromex.okrt.android.pojo

data class UpdateWeightBody(var id:String = "",var weight:Double = 0.0,var progressRete:Double = 0.0)
