/*
 * Mutable meeting fields that are all nullable and all defaulted to an empty string, 0 or null, so
 * the class can be built with no arguments.
 */
package com.torromex.okrt.android.pojo

data class MeetingAddTargetBean(
    var meetingId: String? = "",
    var meetingInfoGroupId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoObjectivesDto: MeetingInfoObjectivesKrDto? = null,
    var sourceType: Int? = 0,
    var sponsor: String? = ""
)
