/*
 * Shows a bottom-sheet dialog for choosing a meeting date on a calendar and a reminder option from
 * a single-choice list, then returns both through callback. Callers set position, selectDay and
 * isCanChangeDatte on the instance from newInstance before it is shown, because onViewCreated and
 * onResume read them. position encodes the reminder: 0 means the noRemind toggle, and n ≥ 1 means
 * list row n - 1. The header text follows month changes and the initial selectDay. Complete sends
 * the padded date, or an empty string when the date section is hidden.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingDateRemindBinding
import com.torromex.okrt.android.ui.adapter.ScheduleRepeatWayAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingDateRemindDialog : OkrBaseDialog() {
    /**
     * 0 selects noRemind; a row click stores its index plus one, so row 0 becomes 1.
     */
    var position = 0
    lateinit var selectDay: String
    private var binding: DialogMeetingDateRemindBinding? = null
    var callback: ((String, Int) -> Unit)? = null
    /**
     * When false, the calendar and date row are hidden and complete reports an empty date string
     * with the position.
     */
    var isCanChangeDatte = true
    lateinit var adapter: ScheduleRepeatWayAdapter

    lateinit var list: List<String>

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMeetingDateRemindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no binding, the method returns early and no listeners are attached.
        val binding = this.binding ?: return
        binding.caCancel.setOnClickListener { dismiss() }
        if (isCanChangeDatte) {
            binding.calendarView.visibility = View.VISIBLE
            binding.llDate.visibility = View.VISIBLE
        } else {
            binding.calendarView.visibility = View.GONE
            binding.llDate.visibility = View.GONE
        }

        binding.complete.setOnClickListener {
            val calendar = binding.calendarView.selectedCalendar
            // Month and day below 10 get a leading zero, so month 3 becomes "03" while 11 stays
            // "11", giving a yyyy-MM-dd string. The !! throws if no calendar date is selected.
            val month = if (calendar?.month!! < 10) {
                "0" + calendar?.month
            } else {
                calendar?.month
            }
            val day = if (calendar?.day!! < 10) {
                "0" + calendar?.day
            } else {
                calendar?.day
            }
            callback?.invoke(
                if (isCanChangeDatte) {
                    "${calendar?.year}-${month}-${day}"
                } else {
                    ""
                }, position
            )
            dismiss()
        }


        //日历切换月份点击监听
        binding.lastMonth.setOnClickListener {
            binding.calendarView.scrollToPre()
        }

        binding.nextMonth.setOnClickListener {
            binding.calendarView.scrollToNext()
        }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.currentMonth.text = "${year}年${month}月"
        }

        // Rows come from the schedule_remind_day string array, in resource order.
        list = resources.getStringArray(R.array.schedule_remind_day)
            .toList()


        adapter = ScheduleRepeatWayAdapter(
            requireContext(),
            0,
            list
        )

        binding.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.listView.adapter = adapter

        // Picking a row unchecks noRemind, which keeps the two reminder choices mutually
        // exclusive.
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            this.position = position + 1
            binding.noRemind.isChecked = false
        }

        binding.noRemind.setOnClickListener {
            binding.listView.setItemChecked(position - 1, false)
            position = 0
            binding.noRemind.isChecked = true
        }

        // selectDay is expected as yyyy-MM-dd
        if (::selectDay.isInitialized && selectDay != "") {
            val calendar = binding.calendarView?.selectedCalendar
            calendar?.year = selectDay.substring(0, 4).toInt()
            calendar?.month = selectDay.substring(5, 7).toInt()
            calendar?.day = selectDay.substring(8, 10).toInt()
            calendar?.let { Log.e("okhttp", it.day.toString()) }
            // Scrolls the calendar to the parsed date, and the header is then built from
            // selectedCalendar.
            binding.calendarView!!.scrollToCalendar(
                selectDay.substring(
                    0,
                    4
                ).toInt(), selectDay.substring(5, 7).toInt(), selectDay.substring(8, 10).toInt()
            )
            binding.currentMonth.text =
                "${binding.calendarView!!.selectedCalendar?.year}年${binding.calendarView!!.selectedCalendar?.month}月"
        } else {
            // Without a selectDay, the header shows the calendar view's current year and month.
            binding.currentMonth.text =
                "${binding.calendarView!!.curYear}年${binding.calendarView!!.curMonth}月"
        }

    }


    override fun onResume() {
        super.onResume()
        val binding = this.binding ?: return
        // Only positions 1 to 4 restore a checked row, so position 3 checks row 2. Any other
        // value, including 0, checks noRemind instead.
        if (position in 1..4) {
            binding.listView.setItemChecked(position - 1, true)
        } else {
            binding.noRemind.isChecked = true
        }
        // Resets the scroll so the dialog opens at its top each time it resumes.
        binding.scrollView.scrollTo(0, 0)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Tells the base dialog to present this content as a bottom sheet.
     */
    override fun useBottomSheet(): Boolean {
        return true
    }

    //自定义样式
    override fun getTheme() = R.style.okr_dialog_theme

    companion object {
        fun newInstance(): MeetingDateRemindDialog {
            return MeetingDateRemindDialog()
        }
    }
}
