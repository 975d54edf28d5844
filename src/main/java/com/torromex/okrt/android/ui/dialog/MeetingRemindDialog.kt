/*
 * Bottom-sheet picker for a meeting reminder. It lists the schedule_remind_day string array in a
 * single-choice list, next to a separate no-remind toggle. The choice is kept in position: 0 means
 * no reminder, and a value of 1 or more means list row position - 1. complete passes that value to
 * callback, and cancel closes without calling it.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingRemindBinding
import com.torromex.okrt.android.ui.adapter.ScheduleRepeatWayAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingRemindDialog: OkrBaseDialog() {

    private var binding: DialogMeetingRemindBinding? = null

    var callback: ((position: Int) -> Unit)? = null

    lateinit var adapter: ScheduleRepeatWayAdapter
    lateinit var list: List<String>
    /**
     * It is public, so it can be set before the dialog is shown. onResume checks the matching row
     * only for values 1 to 4; any other value checks no-remind.
     */
    var position = 0

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMeetingRemindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.caCancel.setOnClickListener {
                dismiss()
            }
            it.complete.setOnClickListener {
                callback?.invoke(position)
                dismiss()
            }

            val remindArr = resources.getStringArray(R.array.schedule_remind_day)
            list = remindArr.toList()
            adapter = ScheduleRepeatWayAdapter(requireContext(), 0, list)
            it.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            it.listView.adapter = adapter
            it.listView.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Stores the row index plus one so that 0 stays free for no reminder. For
                    // example, tapping the first row stores 1.
                    this@MeetingRemindDialog.position = position + 1
                    it.noRemind.setChecked(false)
                }

            })
            // Unchecks the row for the current choice, then resets position to 0 and checks the
            // toggle.
            it.noRemind.setOnClickListener { _ ->
                it.listView.setItemChecked(this.position - 1, false)
                this.position = 0
                it.noRemind.setChecked(true)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (position in 1..4) {
            binding?.listView?.setItemChecked(position - 1, true)
        } else {
            binding?.noRemind?.setChecked(true)
        }
        // Scrolls back to the top each time the dialog resumes.
        binding?.scrollView?.scrollTo(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme

    override fun useBottomSheet() = true

    companion object {
        fun newInstance() = MeetingRemindDialog()
    }
}
