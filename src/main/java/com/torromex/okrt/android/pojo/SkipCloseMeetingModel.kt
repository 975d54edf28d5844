/*
 * Pairs a meeting info id with a skip value that defaults to null rather than 0.
 */
package com.torromex.okrt.android.pojo

data class SkipCloseMeetingModel(
    var meetingInfoId: String? = "",
    var skip: Int? = null
)
