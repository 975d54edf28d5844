/*
 * Updates the dialog when a key result, a project or neither is chosen as the task's link. Each
 * path clears the ids of the other kinds and asks taskVM to reload the matching custom fields.
 * Every path ends by refreshing the dialog's top title.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.TargetPojo

class ProjectOrKeyResultSelectedHandler(
    private val dialog: CreateQuicklyTaskDialog
) : (TargetPojo?, ProjectModel?, Int) -> Unit {
    override fun invoke(targetPojo: TargetPojo?, projectModel: ProjectModel?, position: Int) {
        if (targetPojo != null) {
            targetPojo.keyresultsList?.let {
                // The key result is taken from targetPojo's list at the given position. An
                // out-of-range position leaves the dialog untouched apart from the title.
                it.getOrNull(position)?.let { kr ->
                    dialog.keyResults = kr
                    dialog.relatedKrID = kr.id.toString()
                    dialog.objId = kr.objId ?: ""
                    dialog.projectId = null
                    dialog.processId = null
                    dialog.taskVM.getTaskFieldModel(1)
                }
            }
        } else if (projectModel != null) {
            dialog.projectId = projectModel.id ?: ""
            dialog.relatedKrID = null
            dialog.objId = null
            //获取自定义字段
            projectModel.id?.let {
                dialog.taskVM.getProjectTaskField(it)
                dialog.taskVM.getProcessList(it)
            }
            dialog.mProjectModel = projectModel

        } else {
            dialog.projectId = null
            dialog.processId = null
            dialog.relatedKrID = null
            dialog.objId = null
            dialog.taskVM.getTaskFieldModel(2)
        }
        dialog.setTopTitle(true)
    }

}
