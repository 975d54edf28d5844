/*
 * Rejects the assessment process with the given reason. It takes the last process group and the
 * last info entry in that group and sends that entry's id to the view model. It then hides the
 * turn-down button.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.view.View
import com.torromex.okrt.android.databinding.ActivityAssessmentDetailsBinding
import com.torromex.okrt.android.pojo.AssessmentProccessTurnDown

//驳回考核流程
internal class ActivityAssessmentDetailsTurnDownAction(
    private val details: ActivityAssessmentDetails,
    private val binding: ActivityAssessmentDetailsBinding
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Indexing with size - 1 assumes both lists are non-empty; a null info list skips the
        // request.
        details.processList[details.processList.size - 1].performanceprocess?.performanceProcessInfoList?.let { infoList ->
            details.assessmentVm.TurnDownAssessmentProcess(
                AssessmentProccessTurnDown(
                    infoList[infoList.size - 1].id, it
                )
            )
        }
        // Runs whether or not the request was sent.
        binding.btTurnDown.visibility = View.GONE

    }

}
