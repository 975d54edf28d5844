/*
 * Holds meeting, group, info and objective ids plus businessType and businessId; none has a
 * default, so all six must be passed.
 */
package com.torromex.okrt.android.pojo

data class MeetingAdoptionKr(
    var meetingInfoId: String?,
    var meetingInfoGroupId: String?,
    var meetingId: String?,
    var meetingInfoObjectivesId: String?,
    var businessType: String?,
    var businessId: String?
)
