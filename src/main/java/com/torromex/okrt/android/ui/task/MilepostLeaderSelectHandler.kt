/*
 * Applies a leader picker's result to the milepost, using only the first selected employee. That
 * employee becomes both leaderUserId and a ChargeUser copy of its id, name and avatar. The header
 * then shows that avatar and name, and projectVM saves the model. An empty selection changes
 * nothing and saves nothing.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible

class MilepostLeaderSelectHandler(
    private val activity: MilepostDetailsActivity,
    private val binding: ActivityDetailsMilePostBinding
) : Function1<List<EmployeeItem>, Unit> {
    override fun invoke(data: List<EmployeeItem>) {
        // Entries after index 0 are ignored, so a multi-pick keeps only the first person.
        if (data.isNotEmpty()) {
            activity.milepostListModel.leaderUserId = data[0].id
            activity.milepostListModel.leaderUser = ChargeUser().apply {
                id = data[0].id
                name = data[0].name
                avatar = data[0].avatar
            }
            data[0].apply {
                if (this != null) {
                    binding.ifvPrincipalHeadImg.load(avatar)
                    binding.tvPrincipalName.text = name
                    // The hint is cleared, so even a blank name leaves the field without
                    // placeholder text.
                    binding.tvPrincipalName.hint = ""
                    binding.ifvPrincipalHeadImg.visible()
                } else {
                    binding.ifvPrincipalHeadImg.gone()
                    binding.tvPrincipalName.text = ""
                    binding.tvPrincipalName.hint = activity.resources.getString(R.string.add_please)
                }
            }
            activity.projectVM.updateProjectMilepost(activity.milepostListModel)
        }
    }
}
