/*
 * Shows a bottom-sheet month calendar, with an optional hour-and-minute picker, for choosing
 * either a start time or an end time that is bounded by the other. onCreate reads the mode and any
 * existing times from the arguments. onViewCreated wires the controls, copies the current time
 * into calendar, seeds the time picker and builds the first grid. Each month or year move and each
 * clear rebuilds listData through deleteCalendarData, while a tap only moves the selected flag. On
 * finish, getCurrentTime merges the selected day with the picker's hour and minute and passes the
 * result to callback.
 */
package com.torromex.okrt.android.ui.datePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewCalendarBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * 日历选择
 */
class CustomCalendar : OkrBaseDialog() {

    /**
     * Month being shown, assigned in initCalendarTools near the end of onViewCreated. The time
     * picker also writes its hour and minute into it.
     */
    lateinit var calendar: Calendar

    /**
     * Created on first use because requireContext needs the fragment attached. It holds the same
     * listData instance, so a rebuild only needs a notify.
     */
    val adapter by lazy {
        DateAdapter(requireContext(), listData)
    }

    /**
     * Column headers starting on Sunday, matching the grid from deleteCalendarData, where column 0
     * is always a Sunday.
     */
    val listTitle: List<String> =
        mutableListOf("日", "一", "二", "三", "四", "五", "六")

    val TAG = CustomCalendar::class.java.name
    /**
     * Index in listData of the selected cell, or -1 when none is selected, in which case
     * getCurrentTime returns null.
     */
    var lastClickPosition = -1
    val mCalendar: Calendar = Calendar.getInstance()
    /**
     * Scratch calendar shared by isEqualsDay, getCurrentTime and the item click, each of which
     * overwrites its time.
     */
    val mCalendarTools = Calendar.getInstance().clone() as Calendar

    private var binding: ViewCalendarBinding? = null

    //是否展示时分
    var isShowTime = true

    /**
     * True when choosing the start time and false for the end time. It decides which stored time
     * is cleared and preselected, and which one acts as the bound.
     */
    var isStartOrEndTimeSet = true

    val listData: MutableList<CalendarData> = arrayListOf()

    val currentDate = Date(System.currentTimeMillis())

    var startTime: Date? = null
    var endTime: Date? = null

    /**
     * Formats the year and month for the header text.
     */
    var sdf = SimpleDateFormat("yyyy年MM月")

    /**
     * Epoch millis whose day is also marked selected when the grid is built; 0 matches no real
     * cell.
     */
    var choseTime: Long = 0

    /**
     * Receives the chosen epoch millis on finish, or null when no day is selected.
     */
    var callback: ((time: Long?) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = ViewCalendarBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    //初始化日历的Java类
    private fun initCalendarTools() {
        calendar = mCalendar.clone() as Calendar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, so 0 means no time was passed, and a time at epoch
        // zero reads as unset.
        arguments?.apply {
            isStartOrEndTimeSet = getBoolean(IS_START)
            val startTime = getLong(START_TIME)
            val endTime = getLong(END_TIME)
            if (startTime != 0L) {
                this@CustomCalendar.startTime = Date(startTime)
            }
            if (endTime != 0L) {
                this@CustomCalendar.endTime = Date(endTime)
            }
        } ?: kotlin.run {
            isStartOrEndTimeSet = true
            startTime = null
            endTime = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            // The callback runs before dismiss and gets null if no day was tapped.
            tvFinish.setOnClickListener {
                callback?.invoke(getCurrentTime())
                dismiss()
            }


            if (isShowTime) {
                timeOperation.visibility = View.VISIBLE
            } else {
                timeOperation.visibility = View.GONE
            }


            // Clears only the current mode's stored time, so the rebuild preselects nothing while
            // the other bound still limits choosable days.
            tvClearDate.setOnClickListener {
                lastClickPosition = -1
                if (isStartOrEndTimeSet)
                    startTime = null
                else
                    endTime = null

                choseTime = 0
                deleteCalendarData(calendar)
            }

            this@apply.con1.setOnClickListener {
                timePicker.let {
                    if (it.visibility == View.VISIBLE) it.visibility = View.INVISIBLE else it.visibility = View.VISIBLE
                }
            }

            recyclerview.adapter = adapter
            recyclerDate.adapter = StringAdapter(requireContext(), listTitle)

            ivPreClickMonth.setOnClickListener {
                // deleteCalendarData counts the leading cells from the weekday of calendar's date,
                // so calendar must sit on day 1 after each shift.
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                deleteCalendarData(calendar)
            }
            ivPreClickYear.setOnClickListener {
                calendar.add(Calendar.YEAR, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                deleteCalendarData(calendar)
            }
            ivClickNextMonth.setOnClickListener {
                calendar.add(Calendar.MONTH, 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                deleteCalendarData(calendar)
            }
            ivClickNextYear.setOnClickListener {
                calendar.add(Calendar.YEAR, 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                deleteCalendarData(calendar)
            }
        }

        adapter.itemClick = object : ItemClick {
            override fun click(position: Int) {
                // Tapping the selected cell again changes nothing; otherwise the flag moves from
                // the old cell to the new one, without rebuilding the grid.
                if (position == lastClickPosition) {
                } else {
                    listData[position].isClickPosition = true
                    if (lastClickPosition != -1) {
                        listData[lastClickPosition].isClickPosition = false
                    }
                    lastClickPosition = position
                    refresh()
                }
                if (isShowTime) {
                    binding?.con1?.visibility = View.VISIBLE
                }
                mCalendarTools.time = Date()
            }
        }

        // Order matters: calendar must exist before initTimePicker's listener writes to it and
        // before initData builds the grid.
        initCalendarTools()

        initTimePicker() // 初始化滑动选择器
        initData()
    }

    /**
     * 判断两个时间是否同一天
     */
    private fun isEqualsDay(date: Date, dateC: Date): Boolean {
        // Compares day, month and year in the default time zone and ignores the time of day,
        // overwriting mCalendarTools.
        mCalendarTools.time = date
        val day = mCalendarTools.get(Calendar.DAY_OF_MONTH)
        val year = mCalendarTools.get(Calendar.YEAR)
        val month = mCalendarTools.get(Calendar.MONTH)
        mCalendarTools.time = dateC
        val dayC = mCalendarTools.get(Calendar.DAY_OF_MONTH)
        val yearC = mCalendarTools.get(Calendar.YEAR)
        val monthC = mCalendarTools.get(Calendar.MONTH)
        return day == dayC && year == yearC && month == monthC
    }

    private fun initTimePicker() {
        binding?.apply {
            timePicker.showLabel(false)
            // The picker defaults to 09:30, and an existing time for the current mode overrides it
            // through the deprecated Date hour and minute.
            timePicker.currentHour = 9
            timePicker.currentMinute = 30
            if (isStartOrEndTimeSet) {
                startTime?.let {
                    this.timePicker.currentHour = it.hours
                    this.timePicker.currentMinute = it.minutes
                    this.ivCalendarHour.text = String.format("%02d:%02d", it.hours, it.minutes)
                } ?: kotlin.run {
                    this.timePicker.currentHour = 9
                    this.timePicker.currentMinute = 30
                    this.ivCalendarHour.text = "09:30"
                }
            } else {
                endTime?.let {
                    this.timePicker.currentHour = it.hours
                    this.timePicker.currentMinute = it.minutes
                    this.ivCalendarHour.text = String.format("%02d:%02d", it.hours, it.minutes)
                } ?: kotlin.run {
                    this.timePicker.currentHour = 9
                    this.timePicker.currentMinute = 30
                    this.ivCalendarHour.text = "09:30"
                }
            }
            // Zero-pads the label (7 and 5 give 07:05) and writes the time into calendar, so
            // later-built cells carry this time of day; getCurrentTime reads the picker itself.
            timePicker.setOnTimeChangedListener { hour, minute ->
                val hourFrom = if (hour > 9) hour.toString() else "0$hour"
                val minuteFrom = if (minute > 9) minute.toString() else "0$minute"
                ivCalendarHour.text = "$hourFrom:$minuteFrom"
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }
            }
        }

    }

    fun initData() {
        // Starts on the first of the month at 09:30:00, and these fields carry into every cell's
        // timestamp and its bound checks.
        calendar.apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }
        deleteCalendarData(calendar)
    }

    // 设置日历列表
    private fun deleteCalendarData(calendar: Calendar) {
        // Rebuilds listData as whole weeks from the Sunday before day 1, resetting the selection
        // before the stored times mark it again.
        listData.clear()
        lastClickPosition = -1
        // Works on a clone so that calendar stays on day 1 of the shown month.
        val calendarCurrent = calendar.clone() as Calendar
        val maxDate = calendarCurrent.getActualMaximum(Calendar.DAY_OF_MONTH) //当前月的天数
        binding?.apply {
            tvDateTime.text = sdf.format(calendarCurrent.time)
        }
        // DAY_OF_WEEK is 1 for Sunday, so week counts the days back to Sunday; a month starting on
        // Sunday gets 7, showing a full week of the previous month.
        var week = calendarCurrent.get(Calendar.DAY_OF_WEEK) - 1 //第一天的周

        if (week == 0) week = 7

        calendarCurrent.add(Calendar.DATE, -week)
        // For example, a 30-day month starting on Wednesday gives week 3 and add 33, which rounds
        // up to all 35, five rows of seven.
        val add = maxDate + week
        var all = add
        if (add % 7 != 0) {
            all = (add / 7 + 1) * 7
        }
        for (i in 0 until all) {
            val time = calendarCurrent.time
            val data = CalendarData()

            if (isStartOrEndTimeSet) {
                // A day is choosable only if its timestamp, with calendar's time of day, is before
                // endTime; with no endTime, every day is choosable.
                data.isCanChose = endTime?.let {
                    calendarCurrent.time.time < it.time
                } ?: kotlin.run {
                    true
                }
                // Date.month is zero-based like Calendar.MONTH and Date.year counts from 1900,
                // hence the subtraction; the cell matching startTime is preselected.
                if (calendarCurrent.get(Calendar.MONTH) == startTime?.month && calendarCurrent.get(Calendar.YEAR) - 1900 == startTime?.year) {
                    if (calendarCurrent.get(Calendar.DATE) == startTime?.date) {
                        data.isClickPosition = true
                        lastClickPosition = i
                    } else {
                        data.isClickPosition = false
                    }

                } else {
                    data.isClickPosition = false
                }
            } else {
                // The end-mode mirror: a day must fall after startTime, and the cell matching
                // endTime is preselected.
                data.isCanChose = startTime?.let {
                    calendarCurrent.time.time > it.time
                } ?: kotlin.run {
                    true
                }

                if (calendarCurrent.get(Calendar.MONTH) == endTime?.month && calendarCurrent.get(Calendar.YEAR) - 1900 == endTime?.year) {
                    if (calendarCurrent.get(Calendar.DATE) == endTime?.date) {
                        data.isClickPosition = true
                        lastClickPosition = i
                    } else {
                        data.isClickPosition = false
                    }

                } else {
                    data.isClickPosition = false
                }
            }

            // 与已选时间为同一天的日期设为选中
            val sdf1 = SimpleDateFormat("dd")
            // 43200000 ms is 12 hours, and the cell must also show the same day of the month as
            // choseTime; if several cells are flagged, lastClickPosition keeps the last.
            if (abs(time.time - choseTime) < 43200000 && sdf1.format(choseTime) == sdf1.format(time)) {
                data.isClickPosition = true
                lastClickPosition = i
            }

            // Cells before index week or from add onward belong to neighbouring months, and they,
            // together with out-of-bound days, are marked not current.
            data.isCurrentMouth = i > week - 1 && i < add && data.isCanChose
            data.day = time
            listData.add(data)
            calendarCurrent.add(Calendar.DATE, 1) //之后开始进行累加
        }
        refresh()
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends to listData without clearing it or updating lastClickPosition.
     */
    fun setData(data: List<CalendarData>) {
        data.let {
            this.listData.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    fun getCurrentTime(): Long? {
        // Keeps the selected cell's date and seconds, replaces the hour and minute from the picker
        // while the view exists, and returns epoch millis.
        if (lastClickPosition != -1 && lastClickPosition < listData.size) {
            mCalendarTools.time = listData[lastClickPosition].day
            binding?.timePicker?.let {
                mCalendarTools.set(Calendar.HOUR_OF_DAY, it.currentHour)
            }
            binding?.timePicker?.let {
                mCalendarTools.set(Calendar.MINUTE, it.currentMinute)
            }
            return mCalendarTools.time.time
        }
        return null
    }

    /**
     * Runs on every resume, reapplying the bottom placement, a peek height of nine tenths of the
     * device height and a full-screen window.
     */
    override fun onResume() {
        super.onResume()
        // 设置弹层位于底部
        setDialogBottom()
        // 设置弹层的展开高度
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)


        // 设置弹窗宽高
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, after which every binding?. call is skipped.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.calendar_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }


    companion object {

        private const val START_TIME = "start_time"
        private const val END_TIME = "end_time"
        private const val IS_START = "is_start"

        /**
         * Times are stored only when given, so a null start or end reads back as 0 in onCreate and
         * counts as unset.
         */
        fun newInstance(isStart: Boolean, startTime: Long? = null, endTime: Long? = null): CustomCalendar {
            val instance = CustomCalendar()
            val bundle = Bundle()
            bundle.putBoolean(IS_START, isStart)
            startTime?.let {
                bundle.putLong(START_TIME, it)
            }
            endTime?.let {
                bundle.putLong(END_TIME, it)
            }
            instance.arguments = bundle
            return instance
        }
    }
}
