/*
 * Asks projectVM to delete the milepost by its model's id.
 */
package com.torromex.okrt.android.ui.task

class MilepostDeleteHandler(private val activity: MilepostDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.projectVM.deleteMilepost(activity.milepostListModel.id)
    }
}
