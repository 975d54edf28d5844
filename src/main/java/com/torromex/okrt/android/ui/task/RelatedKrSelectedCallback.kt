/*
 * Handles a key result picked from a target's list. It hides the process info row, sets the
 * related title, stores the key result id and clears the project id. It then sends a type "1"
 * ModifyKrRequestModel through the view model.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone

/**
 * Stores the key result that a task relates to and saves it through the view model.
 */
internal class RelatedKrSelectedCallback(
    private val activity: TaskDetailsActivity
) : Function2<TargetPojo?, Int, Unit> {
    override fun invoke(pojo: TargetPojo?, position: Int) {
        // A negative position or a missing target ends the call with no change.
        if (position < 0 || pojo == null) return
        pojo.keyresultsList?.let {
            val keyResults = it[position]
            // A null entry at this position is skipped, so nothing is shown or sent.
            keyResults?.let {
                activity.binding.llProcessInfo.gone()
                activity.binding.ataRelatedTitle.text = "KR： " + AtTextTransUtils.matcher(keyResults.title ?: "")
                // A null id is stored as an empty string, so krId stays non-null.
                activity.krId = if (keyResults.id == null) "" else keyResults.id!!

                // Clearing projectId keeps only one relation recorded on the activity, either a
                // key result or a project.
                activity.projectId = ""
                val requestModel = ModifyKrRequestModel()
                // taskDetailsModel.id must already be set here, or !! throws before any request is
                // sent.
                requestModel.id = activity.taskDetailsModel.id!!
                requestModel.keyId = keyResults.id
                requestModel.keyTitle = keyResults.title
                requestModel.cycleId =
                    (MyApplication.getInstance().two?.id).toString()
                requestModel.objId = keyResults.objId
                requestModel.type = "1"
                activity.taskVM.updateRelatedKr(requestModel)
            }
        }
    }
}
