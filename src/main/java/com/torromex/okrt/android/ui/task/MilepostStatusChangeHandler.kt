package com.torromex.okrt.android.ui.task

class MilepostStatusChangeHandler(private val activity: MilepostDetailsActivity) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        // The selected index is zero-based, the milepost status starts at 1
        activity.milepostListModel.milepostStatus = result + 1
        // The model is set before showing and saving, so both use the same status, e.g. index 2
        // becomes 3.
        activity.showMileStatus(result + 1)
        activity.projectVM.updateProjectMilepost(activity.milepostListModel)
    }
}
