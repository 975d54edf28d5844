/*
 * Wraps a single meeting info record id, which defaults to an empty string.
 */
package com.torromex.okrt.android.pojo

data class StartDiscussKrModel(
    var meetingInfoRecordId: String? = ""
)
