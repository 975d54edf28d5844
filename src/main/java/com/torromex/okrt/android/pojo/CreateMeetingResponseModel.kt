/*
 * Holds meeting fields returned after creation, with ids and dates kept as strings.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field is nullable; strings default to empty and status to 0.
 */
data class CreateMeetingResponseModel(
    var cycleId: String? = "",
    var cycleInfoId: String? = "",
    var name: String? = "",
    var meetingId: String? = "",
    var meetingSetId: String? = "",
    var endDate: String? = "",
    var sponsorId: String? = "",
    var startDate: String? = "",
    var status: Int? = 0
)
