/*
 * Applies a picked start time without checking it against the end time. It writes the formatted
 * date to both tvStartTime and ataStartTime and stores the value on the dialog.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.util.DateTimeUtils

class StartTimePickedHandler(
    private val binding: DialogCreateQuicklyTaskBinding,
    private val dialog: CreateQuicklyTaskDialog
) :
    (Long?) -> Unit {

    override fun invoke(startTime: Long?) {
        // Clearing blanks both labels but restores the date_icon_start drawable on tvStartTime
        // only.
        if (startTime == null) {
            binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    dialog.requireContext(),
                    R.drawable.date_icon_start
                ), null, null, null
            )
            binding.tvStartTime.text = ""
            binding.ataStartTime.text = ""
            dialog.startTime = null
        } else {
            binding.tvStartTime.text = DateTimeUtils.getDateShow(startTime)
            binding.ataStartTime.text = DateTimeUtils.getDateShow(startTime)
            // Only tvStartTime drops its icon; ataStartTime's icon is left as it was.
            binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            dialog.startTime = startTime
        }
    }

}
