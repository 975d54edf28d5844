/*
 * Applies a chosen privacy id to the task: it sends the id through taskVM, stores it on the
 * details model, and updates the toast and label, where 0 means public and any other value
 * private.
 */
package com.torromex.okrt.android.ui.task

/**
 * description ：隐私设置回调
 */
internal class TaskDetailsPrivacyCallback(private val activity: TaskDetailsActivity) : (Int) -> Unit {

    override fun invoke(id: Int) {
        activity.taskVM.updateTaskShare(activity.taskId!!, id)
        activity.taskDetailsModel.isShare = id
        if (id == 0) {
            activity.showToast("任务已设置为公开")
        } else {
            activity.showToast("任务已设置为隐私")
        }
        activity.binding.ataPrivateName.text = if (id == 0) "公开" else "隐私"
    }
}
