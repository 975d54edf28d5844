/*
 * Applies a picked end date to the milepost; a null pick is ignored, otherwise planDate is
 * converted, shown in tvEndTime and saved through projectVM.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding
import com.torromex.okrt.android.util.DateTimeUtils

class MilepostDateHandler(
    private val activity: MilepostDetailsActivity,
    private val binding: ActivityDetailsMilePostBinding
) : Function1<Long?, Unit> {
    override fun invoke(data: Long?) {
        if (data != null) {
            activity.milepostListModel.planDate = DateTimeUtils.conversionTime(data)
            // The shown text is read back from the stored planDate, so it matches the converted
            // value and not the raw pick.
            binding.tvEndTime.text = DateTimeUtils.getDateShow(activity.milepostListModel.planDate)
            activity.projectVM.updateProjectMilepost(activity.milepostListModel)
        }
    }
}
