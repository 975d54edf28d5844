/*
 * Cancels one user's invitation: it reads the invitation entry at the given group and child
 * position in the details screen's process list and passes its id to the view model; a null step
 * or null id skips the call.
 */
package com.torromex.okrt.android.ui.main.assessment

//取消邀请
internal class ActivityAssessmentDetailsCancelInvitation(
    private val details: ActivityAssessmentDetails,
    private val groupPosition: Int,
    private val childPosition: Int
) : () -> Unit {
    override fun invoke() {
        details.processList[groupPosition].performanceprocess
            ?.performanceProcessInfoList
            ?.get(childPosition)?.run {
                this.id?.let {
                    details.assessmentVm.cancelInvationUser(it)
                }
            }

    }

}
