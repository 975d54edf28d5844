/*
 * Applies a picked end time without validation. It writes the same formatted date to both the
 * tvEndTime and ataEndTime labels and stores the value on the dialog.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.util.DateTimeUtils

class EndTimePickedHandler(private val binding: DialogCreateQuicklyTaskBinding,
                           val dialog: CreateQuicklyTaskDialog)
    : (Long?) -> Unit {

    override fun invoke(endTime: Long?) {
        // Clearing blanks both labels but restores the date_icon drawable on tvEndTime only, so
        // ataEndTime keeps its current icon.
        if (endTime == null) {
            binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    dialog.requireContext(),
                    R.drawable.date_icon
                ), null, null, null
            )
            binding.tvEndTime.text = ""
            binding.ataEndTime.text = ""
            dialog.endTime = null
        } else {
            binding.tvEndTime.text = DateTimeUtils.getDateShow(endTime)
            binding.ataEndTime.text = DateTimeUtils.getDateShow(endTime)
            // Only tvEndTime loses its icon once a date is shown.
            binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            dialog.endTime = endTime
        }
    }

}
