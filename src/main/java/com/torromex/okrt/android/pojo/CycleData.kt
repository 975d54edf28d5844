/*
 * Mutable data class holding a nullable title and a nullable check flag.
 */
package com.torromex.okrt.android.pojo

data class CycleData(var title:String?,var check:Boolean?)
