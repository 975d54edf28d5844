/*
 * Validates and applies a start time picked in the quick task dialog, storing it on the dialog and
 * updating the ataStartTime label and icon. A null value clears the stored start time and restores
 * the placeholder. Any other value is kept only if no end time is set or if it is strictly earlier
 * than the stored end time.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.util.DateTimeUtils

/**
 * 开始时间选择
 */
class AtaStartTimePickedHandler(
    private val dialog: CreateQuicklyTaskDialog,
    private val binding: DialogCreateQuicklyTaskBinding
) : (Long?) -> Unit {

    override fun invoke(startTime: Long?) {
        if (startTime == null) {
            binding.ataStartTime.text = dialog.resources.getString(R.string.start_time)
            dialog.startTime = null
            binding.ataStartTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    dialog.requireContext(),
                    R.drawable.date_icon_start
                ), null, null, null
            )
        } else {
            if (dialog.endTime == null) {
                binding.ataStartTime.text = DateTimeUtils.getDateShow(startTime)
                dialog.startTime = startTime
                binding.ataStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // A stored end time of 0 rejects every start time with the same toast as an
                // out-of-order pick, before any comparison runs.
                if (dialog.endTime != 0L) {
                    // The check is strict: end 5000 accepts start 4999 but rejects 5000.
                    if (startTime < dialog.endTime!!) {
                        binding.ataStartTime.text = DateTimeUtils.getDateShow(startTime)
                        dialog.startTime = startTime
                        binding.ataStartTime.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        dialog.toast("开始时间不能大于结束时间")
                    }
                } else {
                    dialog.toast("开始时间不能大于结束时间")
                }
            }
        }
    }

}
