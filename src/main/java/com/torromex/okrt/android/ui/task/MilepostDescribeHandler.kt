/*
 * Applies an edited description by rendering the raw string as HTML in tvTempDesc, storing it on
 * the milepost model and saving through projectVM; empty text is applied too.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding

class MilepostDescribeHandler(
    private val binding: ActivityDetailsMilePostBinding,
    private val activity: MilepostDetailsActivity
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        binding.tvTempDesc.setHtml(data)
        activity.milepostListModel.milepostDescribe = data
        activity.projectVM.updateProjectMilepost(activity.milepostListModel)
    }
}
