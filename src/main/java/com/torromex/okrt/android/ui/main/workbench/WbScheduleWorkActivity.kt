/*
 * Shows a week calendar and the schedules and tasks that fall on or after the selected day, listed
 * by date. Each date selection, week change or jump back to today builds a seven-day range,
 * starting at the selected day, and asks WorkBenchVm for it. The observed result is turned into a
 * map of yyyyMMdd keys to calendar cells. The calendar marks those cells, and the adapter lists
 * the same days in date order. The map and the lists are cleared and rebuilt on every result, so
 * only the newest response is shown.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.CalendarView
import com.torromex.okrt.android.databinding.ActivityWbCalendarWorkBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WbScheduleInfoModel
import com.torromex.okrt.android.pojo.WbScheduleModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.main.workbench.adapter.WbSchemesAdapter
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ScheduleDateUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.WbScheduleDateUtils
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class WbScheduleWorkActivity : BaseActivity(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener {

    /**
     * Built in onCreate before any click handler or observer uses it.
     */
    private lateinit var binding: ActivityWbCalendarWorkBinding
    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }
    /**
     * Each list row is one day; its nested scheduleList holds the schedule and task entries for
     * that day.
     */
    val scheduleAdapter:WbSchemesAdapter by lazy { WbSchemesAdapter(1) }

    /**
     * Latest response from the view model, read only by initData.
     */
    var wbScheduleModel: WbScheduleModel? = null
    /**
     * One-off schedules, filled from schedule.disposable.
     */
    var scheduleList: MutableList<ScheduleInfoModel> = mutableListOf()
    /**
     * Repeating schedules, filled from schedule.repeat; their exclusion dates are stripped from
     * the map.
     */
    var scheduleRepeatList: MutableList<ScheduleInfoModel> = mutableListOf()
    private val roomList: MutableList<TaskInfoModel> = mutableListOf()
    private val schemeList: MutableList<Calendar.Scheme> = mutableListOf()
    /**
     * Keyed by date as yyyyMMdd, as initData's substring(0,4)/(4,6)/(6,8) parsing expects. The
     * same map is handed to the calendar view as its scheme dates.
     */
    var map:HashMap<String,Calendar> = hashMapOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are inflated after the window setup, and the adapter is attached before the click
        // wiring and the first load.
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbCalendarWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvItems.adapter = scheduleAdapter
        scheduleAdapter.setEmptyView(R.layout.data_null_layout_conclusion)
        initClick()
        initObserver()

        // Shows the initially selected date as the year plus an unpadded "month.day" label, such
        // as 3.7.
        binding.calendarView.selectedCalendar.apply {
            binding.tvYear.text = this.year.toString()
            binding.tvMonthDay.text = "${this.month}." + "${this.day}"
        }
    }
    private fun initClick() {
        binding.tvFinish.setOnClickListener { finish() }
        binding.tvRollBack.setOnClickListener {
            // Jumps back to today. The start date is built from curYear, curMonth and curDay,
            // while the end date is six days after selectedCalendar.
            binding.calendarView.scrollToCurrent()
            binding.tvYear.text = binding.calendarView.curYear.toString()
            binding.tvMonthDay.text = "${binding.calendarView.selectedCalendar.month}." + "${binding.calendarView.selectedCalendar.day}"
            // Zero-padding keeps the yyyy-MM-dd format, so month 3 becomes "03" and month 11 stays
            // "11".
            val curMonth: String = if (binding.calendarView.curMonth < 10) {
                "0" + binding.calendarView.curMonth.toString()
            } else {
                binding.calendarView.curMonth.toString()
            }
            val curDay: String = if (binding.calendarView.curDay < 10) {
                "0" + binding.calendarView.curDay.toString()
            } else {
                binding.calendarView.curDay.toString()
            }
            val curDate = binding.calendarView.selectedCalendar
            val startDate = "${binding.calendarView.curYear}" + "-" + "${curMonth}" + "-" + curDay
            val endDate = curDate.addDay(curDate, 6)
            loadData(startDate, endDate)
        }
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnWeekChangeListener(this)
        // t is the index of the day row and color1 is the index of the entry within that day's
        // scheduleList.
        scheduleAdapter.listener = object : OnItemClick2Listener {
            override fun onSelected(view: View, t: Int, color1: Int) {

                val item = scheduleAdapter.data[t].scheduleList[color1]
                when(view.id) {
                    R.id.cl_schedule_task -> {
                        var intent = Intent(
                            this@WbScheduleWorkActivity,
                            ScheduleDetailsActivity::class.java
                        )
                        // For a schedule row, the entry's raw other string is passed through
                        // unchanged.
                        intent.putExtra("scheduleInfo", item.other)
                        startActivity(intent)
                    }
                    R.id.main_working_item_rl ->{
                        // For a task row, other is parsed as JSON into a TaskInfoModel to get its
                        // id and parent title.
                        var taskInfo = Gson().fromJson<TaskInfoModel>(item.other)
                        val txtparentName = taskInfo.fatherTaskTitle
                        var intent = Intent()
                        //判断是 详情页切换
                        if (txtparentName.isNullOrEmpty()) {
                            intent.setClass(
                                this@WbScheduleWorkActivity,
                                TaskDetailsActivity::class.java
                            )
                        } else {
                            intent.setClass(
                                this@WbScheduleWorkActivity,
                                ActivityChildTaskDetails::class.java
                            )
                        }
                        intent.putExtra("TaskId", taskInfo.id)
                        startActivity(intent)
                    }
                    else -> {}
                }
            }

        }
        // Initial load for the selected date. In the date string the month and day come from the
        // selection but the year comes from curYear.
        binding.calendarView.selectedCalendar.apply {
            val curMonth: String = if (this.month < 10) {
                "0" + this.month.toString()
            } else {
                this.month.toString()
            }
            val curDay: String = if (this.day < 10) {
                "0" + this.day.toString()
            } else {
                this.day.toString()
            }

            val startDate = "${binding.calendarView.curYear}" + "-" + "${curMonth}" + "-" + "${curDay}"
            val endDate = binding.calendarView.selectedCalendar.addDay(binding.calendarView.selectedCalendar, 6)
            loadData(startDate, endDate)
        }
    }

    /**
     * The result is not returned; it arrives later through the scheduleModel observer, which calls
     * initData.
     */
    private fun loadData(startDate:String, endDate:String) {
        workBenchVm.getWorkbenchSchedule(startDate, endDate)
    }


    private fun initObserver() {
        // Failed or loading states are handed to the shared ApiState handler.
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }

        workBenchVm.scheduleModel.observe(this) { it ->
            wbScheduleModel = it
            initData()
        }
    }

    /**
     * Rebuilds everything from wbScheduleModel. The calendar and list are emptied first so that
     * nothing from an earlier range survives if the new model has no task or schedule part.
     */
    private fun initData() {
        roomList.clear()
        map.clear()
        schemeList.clear()
        scheduleList.clear()
        scheduleRepeatList.clear()
        binding.calendarView.setSchemeDate(map)
        scheduleAdapter.setList(listOf())

        wbScheduleModel?.task?.let { roomList.addAll(it) }
        wbScheduleModel?.schedule?.let {
            scheduleList.addAll(it.disposable)
            scheduleRepeatList.addAll(it.repeat)
        }

        val calendar = binding.calendarView.selectedCalendar
        binding.tvYear.text = calendar.year.toString()
        binding.tvMonthDay.text = "${calendar.month}." + "${calendar.day}"

        // Selected day as yyyy-MM-dd, using the selection's own year. Map entries dated before it
        // are dropped later.
        val currStartTime = "${calendar.year}" + "-" + "${if (calendar.month < 10) "0" + calendar.month.toString() else calendar.month.toString()}" +
                "-" + "${if (calendar.day < 10) "0" + calendar.day.toString() else calendar.day.toString()}"

        //处理单次日程数据
        if(scheduleList.size > 0) {
            scheduleList.forEach {
                // Each one-off schedule is added to the map's date cells by the utility, which
                // mutates the shared map.
                ScheduleDateUtils.getNoRepeatDay(it, currStartTime, map)
            }
        }
        //处理重复日程数据
        if(scheduleRepeatList.size > 0) {
            scheduleRepeatList.forEach {
                ScheduleDateUtils.getRepeatDay(it, currStartTime, map)
                it.scheduleExcludeList?.let { exclude ->
                    exclude.forEach { model ->
                        val key = model.excludeDate.replace("-", "")
                        if(map.containsKey(key)) {
                            // The labelled return leaves only this exclusion entry's lambda,
                            // moving on to the next exclusion.
                            val schemes = map[key]?.schemes ?: return@forEach
                            // Removes from that day every scheme whose other text contains this
                            // schedule's id, so the excluded repetition no longer shows.
                            schemes.removeAll { scheme -> scheme.other.contains(it.id ?: "") }
                        }
                    }
                }
            }
        }
        //处理任务数据
        if(roomList.size > 0) {
            roomList.forEach {
                // Tasks are added last, into the same date cells as schedules.
                WbScheduleDateUtils.getTaskRepeat(it, map)
            }
        }

        val scheduleInfo = mutableListOf<WbScheduleInfoModel>()
        // Iterates over a copy of the keys because the loop removes entries from map.
        map.keys.toMutableList().forEach {
            val formatDate = "${it.substring(0,4)}-${it.substring(4,6)}-${it.substring(6,8)}"
            // A date equal to the selected day is kept, because isBeforeDay is checked with a
            // negation.
            if (!(DateTimeUtils.isBeforeDay(formatDate,currStartTime))) {
                val data = map.getValue(it).schemes.toMutableList()
                if(data.size > 1) {
                    // Within a day, entries with a higher type come first.
                    data.sortWith { o1, o2 -> o2.type.compareTo(o1.type) }   //按type倒序排序
                }
                // A copy of the schemes is stored, so later sorting does not reorder the calendar
                // cell's own list.
                scheduleInfo.add(WbScheduleInfoModel(formatDate, data))
            } else {
                //移除早于所选日期的数据
                map.remove(it)
            }


        }
        if(scheduleInfo.size > 1) {
            // Zero-padded yyyy-MM-dd strings sort in calendar order, so comparing them as text
            // gives ascending dates.
            scheduleInfo.sortWith { o1, o2 -> compareValues(o1.dateInfo, o2.dateInfo) }
        }
        // The calendar marks only dates that survived the filter, matching the listed days.
        binding.calendarView.setSchemeDate(map)
        scheduleAdapter.setList(scheduleInfo)

    }

    override fun onYearChange(year: Int) {
        // Only the year label changes; no data is reloaded here.
        binding.tvYear.text = year.toString()
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onMonthChange(year: Int, month: Int) {

    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.let {
            // Only user taps reload; a selection made by code with isClick false changes nothing
            // here.
            if (isClick) {
                binding.tvYear.text = it.year.toString()
                binding.tvMonthDay.text = "${it.month}." + "${it.day}"
                val curMonth: String = if (it.month < 10) {
                    "0" + it.month.toString()
                } else {
                    it.month.toString()
                }
                val curDay: String = if (it.day < 10) {
                    "0" + it.day.toString()
                } else {
                    it.day.toString()
                }
                // The month and day come from the tapped date, but the year comes from curYear.
                val startDate =
                    "${binding.calendarView.curYear}" + "-" + "${curMonth}" + "-" + curDay
                val endDate = it.addDay(it, 6)
                loadData(startDate, endDate.toString())
            }
        }
    }





    /**
     * Reloads a seven-day range starting at the current selection whenever the calendar moves to
     * another week.
     */
    override fun onWeekChange(weekCalendars: MutableList<Calendar>) {
        binding.tvYear.text = binding.calendarView.curYear.toString()
        binding.tvMonthDay.text =
            "${binding.calendarView.selectedCalendar.month}." + "${binding.calendarView.selectedCalendar.day}"
        val calendar = binding.calendarView.selectedCalendar
        run {
            val curMonth: String = if (calendar.month < 10) {
                "0" + calendar.month.toString()
            } else {
                calendar.month.toString()
            }
            val curDay: String = if (calendar.day < 10) {
                "0" + calendar.day.toString()
            } else {
                calendar.day.toString()
            }
            val startDate =
                "${binding.calendarView.curYear}" + "-" + "${curMonth}" + "-" + "${curDay}"
            val endDate =
                calendar.addDay(calendar, 6)
            loadData(startDate, endDate.toString())
        }
    }


}
