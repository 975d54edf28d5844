/*
 * Holds one supplementary text entry for a meeting's user content, tied to a field and business
 * record, with its solutions.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentReplenish(
    var meetingInfoUserContentReplenishId: String? = "",
    var meetingInfoUserContentId: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var fieldId: String? = "",
    var businessId: String? = "",
    var businessType: Int? = 0,
    var replenishType: Int? = 1,
    var replenishContent: String? = "",
    var meetingInfoUserContentSolutionList: MutableList<MeetingInfoUserContentSolution> = arrayListOf()
)
