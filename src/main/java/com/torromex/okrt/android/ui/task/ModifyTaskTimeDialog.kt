/*
 * Chains two dialogs: a list of start and end time, then a CustomCalendar shown on the parent
 * fragment manager. The item index becomes the type by adding one, so 0 gives 1 (start) and 1
 * gives 2 (end). taskId and alert are set only through newInstance.
 */
package com.torromex.okrt.android.ui.task

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.DateTimeUtils

/**
 * 延期: picks the start (1) or end (2) date, opens the calendar for it and saves the new date
 * on the task. alert then gets the type and the date as shown.
 */
class ModifyTaskTimeDialog : DialogFragment() {

    private var taskId: String? = null

    private var alert: ((Int, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.start_time), getString(R.string.end_time))
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                val type = which + 1
                // The activity's TaskVM, so its observers see the saved date.
                val taskVM = ViewModelProvider(requireActivity())[TaskVM::class.java]
                // The first argument is true only for the start date.
                val calendar = CustomCalendar.newInstance(type == 1, null, null)
                calendar.callback = { time ->
                    if (time != null) {
                        val date = DateTimeUtils.conversion2Min(time)
                        // Only the chosen date is filled in, and the other goes as an empty
                        // string. For example, type 2 sends (id, date, "", 2).
                        taskVM.updateTaskDateTime(
                            taskId ?: "",
                            if (type == 2) date else "",
                            if (type == 1) date else "",
                            type
                        )
                        // alert runs right after the request is made, not when it succeeds.
                        alert?.invoke(type, DateTimeUtils.getDateShow(time) ?: "")
                    }
                }
                calendar.show(parentFragmentManager)
            }
            .create()
    }

    fun show(manager: FragmentManager) {
        show(manager, "ModifyTaskTimeDialog")
    }

    companion object {
        /**
         * Both values are kept in fields set here, not in the fragment's arguments.
         */
        fun newInstance(taskId: String?, alert: (Int, String) -> Unit): ModifyTaskTimeDialog {
            val dialog = ModifyTaskTimeDialog()
            dialog.taskId = taskId
            dialog.alert = alert
            return dialog
        }
    }
}
