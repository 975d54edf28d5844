/*
 * Mutable data class pairing a nullable type with a nullable interval.
 */
package com.torromex.okrt.android.pojo

data class CycleSubmitData(var type: Int?,var interval:Int?)
