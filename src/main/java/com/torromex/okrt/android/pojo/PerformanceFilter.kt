/*
 * Pairs a filter label with its selection state, selected by default.
 */
package com.torromex.okrt.android.pojo

data class PerformanceFilter(val str: String, var select: Boolean = true)
