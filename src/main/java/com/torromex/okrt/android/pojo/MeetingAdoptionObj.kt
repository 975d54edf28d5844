/*
 * Holds five nullable meeting and business ids with no defaults, so each must be passed when the
 * object is built.
 */
package com.torromex.okrt.android.pojo

data class MeetingAdoptionObj(
    var meetingInfoId: String?,
    var meetingInfoGroupId: String?,
    var meetingId: String?,
    var businessType: String?,
    var businessId: String?
)
