/*
 * Groups three progress display strings, each defaulting to empty, so a no-argument instance is
 * valid.
 */
package com.torromex.okrt.android.pojo

data class ProgressData(
    var actualValue: String = "",
    var startEndDate: String = "",
    var status: String = ""
)
