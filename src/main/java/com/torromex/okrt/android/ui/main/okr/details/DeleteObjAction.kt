/*
 * Deletes the activity's current objective directly, with no approval step.
 */
package com.torromex.okrt.android.ui.main.okr.details

// 删除
internal class DeleteObjAction(private val activity: OKRDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.okrVm.deleteObj(activity.targetId)
    }
}
