/*
 * Handles a project choice. It shows the process info row, titles the relation with the project
 * name, and clears the process name and key result id. It stores the project id and sends a type
 * "2" request through the view model.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.extension.visible

/**
 * Stores the project that a task relates to and saves it through the view model.
 */
internal class RelatedProjectSelectedCallback(
    private val activity: TaskDetailsActivity
) : Function3<TargetPojo?, ProjectModel?, Int, Unit> {
    override fun invoke(pojo: TargetPojo?, projectModel: ProjectModel?, position: Int) {
        // A negative position or a null project returns early. The target argument is never read.
        if (position < 0 || projectModel == null) return
        // 项目
        activity.binding.llProcessInfo.visible()
        activity.binding.ataRelatedTitle.text = "项目： " + projectModel.name
        activity.taskDetailsModel.processName = null
        activity.krId = ""
        // A null project id is stored as an empty string, so projectId stays non-null.
        activity.projectId = if (projectModel.id == null) "" else projectModel.id!!
        val requestModel = ModifyKrRequestModel()
        requestModel.id = activity.taskDetailsModel.id!!
        requestModel.projectId = projectModel.id
        requestModel.projectName = projectModel.name
        requestModel.type = "2"
        activity.taskVM.updateRelatedKr(requestModel)
    }
}
