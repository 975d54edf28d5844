/*
 * Holds one solution entry, linked by string IDs to its meeting, meeting info, user content and
 * replenish records; solutionType defaults to 1.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentSolution  (
        var meetingInfoUserContentSolutionId: String ?= "",
        var meetingInfoUserContentReplenishId : String ?= "",
        var meetingInfoUserContentId: String ?= "",
        var meetingId: String ?= "",
        var meetingInfoId : String ?= "",
        var solutionType : Int? = 1,
        var solutionContent: String ?= ""
)
