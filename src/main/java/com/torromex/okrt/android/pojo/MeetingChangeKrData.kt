/*
 * Carries progress rate and weight for one meeting key result, all defaulting to empty or zero.
 */
package com.torromex.okrt.android.pojo

data class MeetingChangeKrData(
    var attributionType: String? = "",
    var meetingInfoKeyresultsId: String? = "",
    var meetingInfoObjectivesId: String? = "",
    var progressRete: Double? = 0.0,
    var weight: Double? = 0.0
)
