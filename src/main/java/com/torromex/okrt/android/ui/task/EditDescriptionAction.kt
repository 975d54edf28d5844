/*
 * Validates an edited task description, then writes it to the field list, the adapter, the details
 * model, the server through taskVM and the HTML preview.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils

/**
 * ActivityChildTaskDetails.initEditClick — edit field listener callback for description.
 */
internal class EditDescriptionAction(
    private val activity: ActivityChildTaskDetails,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(description: String) {
        // Rejection needs required to be 0 and the text to be blank after trim; a null required
        // never rejects.
        if (activity.fieldList[position].required != null &&
            activity.fieldList[position].required == 0 &&
            TextUtils.isEmpty(description.trim())
        ) {
            activity.showToast("描述是必填项，请填写")
        } else {
            // 描述
            activity.fieldList[position].contentValue = description
            activity.fieldAdapter.setList(activity.fieldList)
            activity.taskDetailsModel.information = description
            activity.taskVM.updateTaskInfo(activity.taskId!!, description)
            activity.binding.tvTempDesc.setHtml(description)
        }
    }
}
