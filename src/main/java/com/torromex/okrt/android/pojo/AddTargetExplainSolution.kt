/*
 * Holds one solution entry linked to meeting, meeting-info and user-content ids; solutionType
 * starts null while the text fields start empty.
 */
package com.torromex.okrt.android.pojo

data class AddTargetExplainSolution (

        var meetingInfoUserContentSolutionId: String? = "",
        var meetingInfoUserContentReplenishId: String? = "",
        var meetingInfoUserContentId: String? = "",
        var meetingId: String? = "",
        var meetingInfoId: String? = "",
        var solutionType: Int? = null,
        var solutionContent: String? = ""
)
