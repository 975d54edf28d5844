/*
 * Applies an edited milepost title. Null or zero-length input is dropped. Otherwise the title is
 * stored on the model, shown in tvMileTitle and saved through projectVM. Whitespace-only text
 * still counts as a title.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding

class MilepostTitleHandler(
    private val activity: MilepostDetailsActivity,
    private val binding: ActivityDetailsMilePostBinding
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        if (!TextUtils.isEmpty(data)) {
            activity.milepostListModel.milepostTitle = data
            binding.tvMileTitle.text = data
            activity.projectVM.updateProjectMilepost(activity.milepostListModel)
        }
    }
}
