/*
 * Pairs a solution id with new solution content; both default to empty strings.
 */
package com.torromex.okrt.android.pojo

data class UpdateExplainSolution(
        var meetingInfoUserContentSolutionId: String? = "",
        var solutionContent: String? = ""
)
