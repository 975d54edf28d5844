/*
 * Validates and applies an end time picked in the quick task dialog, storing it on the dialog and
 * updating the ataEndTime label and icon. A null value clears the stored end time and restores the
 * placeholder text and icon. When no start time is set, any value is accepted.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.util.DateTimeUtils

/**
 * 结束时间选择
 */
class AtaEndTimePickedHandler(
    private val dialog: CreateQuicklyTaskDialog,
    private val binding: DialogCreateQuicklyTaskBinding
) : (Long?) -> Unit {
    override fun invoke(endTime: Long?) {
        if (endTime == null) {
            binding.ataEndTime.text = dialog.resources.getString(R.string.end_time)
            dialog.endTime = null
            binding.ataEndTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    dialog.requireContext(),
                    R.drawable.date_icon_start
                ), null, null, null
            )
        } else {
            if (dialog.startTime == null) {
                dialog.endTime = endTime
                binding.ataEndTime.text = DateTimeUtils.getDateShow(endTime)
                binding.ataEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // Equal times are rejected too. With start 1000 and end 1000 the strict check
                // fails, so the stored end time and label keep their old values and only the toast
                // shows.
                if (dialog.startTime!! < endTime) {
                    dialog.endTime = endTime
                    binding.ataEndTime.text = DateTimeUtils.getDateShow(endTime)
                    binding.ataEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    dialog.toast("结束时间不能小于开始时间")
                }
            }
        }
    }

}
