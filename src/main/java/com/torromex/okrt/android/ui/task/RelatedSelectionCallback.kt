/*
 * Picks one of three outcomes from its arguments. A non-null target sends a type "1" key result
 * request; otherwise a non-null project sends a type "2" request. With both null, the task's
 * relation is deleted. Unlike the two single-purpose callbacks, it changes no views or activity
 * fields.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.TargetPojo

/**
 * Updates or clears the key result or project the task relates to.
 */
internal class RelatedSelectionCallback(
    private val activity: TaskDetailsActivity
) : Function3<TargetPojo?, ProjectModel?, Int, Unit> {
    override fun invoke(targetPojo: TargetPojo?, projectModel: ProjectModel?, position: Int) {
        // The target takes priority, so a project passed alongside it is ignored.
        if (targetPojo != null) {
            // getOrNull turns a missing list or an out-of-range or negative position into no
            // request at all. For example, position 3 on a two-item list sends nothing.
            val keyResults = targetPojo.keyresultsList?.getOrNull(position)
            if (keyResults != null) {
                val requestModel = ModifyKrRequestModel()
                requestModel.id = activity.taskDetailsModel.id!!
                requestModel.keyId = keyResults.id
                requestModel.keyTitle = keyResults.title
                requestModel.cycleId =
                    (MyApplication.getInstance().two?.id).toString()
                requestModel.objId = keyResults.objId
                requestModel.type = "1"
                activity.taskVM.updateRelatedKr(requestModel)
            }
        } else if (projectModel != null) {
            val requestModel = ModifyKrRequestModel()
            requestModel.id = activity.taskDetailsModel.id!!
            requestModel.projectId = projectModel.id
            requestModel.projectName = projectModel.name
            requestModel.type = "2"
            activity.taskVM.updateRelatedKr(requestModel)
        } else {
            // Reached only when both arguments are null. taskId must be set, or !! throws.
            activity.taskVM.deleteRelatedInfo(activity.taskId!!)
        }
    }
}
