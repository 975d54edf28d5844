/*
 * Drives the workbench schedule card: a week calendar, a list showing at most three of the
 * selected day's entries, and a total count. setData must run first, since it stores the activity
 * that the dialogs need and loads the current day. Every date change (roll back, click, week
 * switch, quick task created) builds a zero-padded year-month-day string and calls loadData with
 * that same day as start and end. loadData fetches on the IO dispatcher, then on the main thread
 * fills a date-keyed map of Calendar schemes through the date utilities, keeps only the selected
 * day, and updates the adapter and visibility. loadToken lets only the newest request change the
 * display.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.CalendarView
import com.torromex.okrt.android.databinding.ViewWbScheduleBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WbScheduleInfoModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.main.workbench.AddPlanTaskActivity
import com.torromex.okrt.android.ui.main.workbench.WbScheduleWorkActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbSchemesAdapter
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.ScheduleDateUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.WbScheduleDateUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用于工作台 -- 日程
 */
class WbScheduleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. It is declared above init, so it is already set when initView runs.
     */
    private val binding = ViewWbScheduleBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Attached to rvItems in initView. loadData gives it either an empty list or a single
     * WbScheduleInfoModel for the selected day.
     */
    val scheduleAdapter by lazy { WbSchemesAdapter(0) }
    /**
     * One-off and repeating schedules from the latest successful response. Both are cleared
     * whenever a response with data is applied.
     */
    var scheduleList: MutableList<ScheduleInfoModel> = mutableListOf()
    var scheduleRepeatList: MutableList<ScheduleInfoModel> = mutableListOf()
    /**
     * Holds the task entries of the latest response. Each one is expanded into the scheme map by
     * WbScheduleDateUtils.getTaskRepeat.
     */
    private val roomList = mutableListOf<TaskInfoModel>()
    /**
     * Each loadData call increments this value and captures it. Only a response whose captured
     * value still matches may toast or redraw. For example, if day A is requested (token 1) and
     * then day B (token 2), a late reply for A is dropped.
     */
    private var loadToken = 0

    init {
        initView()
    }

    private fun initView(){
        // The year label comes from curYear, while the month, day and query date come from
        // whatever selectedCalendar holds after scrollToCurrent.
        binding.tvRollBack.setOnClickListener {
            binding.calendarView.scrollToCurrent()
            binding.tvYear.text = "${binding.calendarView.curYear}"
            binding.tvMonthDay.text = "${binding.calendarView.selectedCalendar.month}.${binding.calendarView.selectedCalendar.day}"
            // Pads to two digits, so month 3 and day 7 become "03" and "07". The server receives
            // the same day as both start and end.
            val str_month = if (binding.calendarView.selectedCalendar.month < 10) "0"+binding.calendarView.selectedCalendar.month else binding.calendarView.selectedCalendar.month.toString()
            val str_day = if (binding.calendarView.selectedCalendar.day < 10) "0"+binding.calendarView.selectedCalendar.day else binding.calendarView.selectedCalendar.day.toString()
            loadData("${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}","${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}")
        }
        //日期点击
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only user clicks reload data here. Week switches are handled by the week-change
                // listener below.
                if (isClick) {
                    binding.tvMonthDay.text = "${calendar.month}.${calendar.day}"
                    val str_month = if (calendar.month < 10) "0"+calendar.month else calendar.month.toString()
                    val str_day = if (calendar.day < 10) "0"+calendar.day else calendar.day.toString()
                    loadData("${calendar.year}-$str_month-${str_day}","${calendar.year}-$str_month-${str_day}")
                }
            }
        })
        //月份切换
        binding.calendarView.setOnMonthChangeListener { year, month -> }
        //周切换
        binding.calendarView.setOnWeekChangeListener {
            // Reloads the selected day after a week swipe. The year label shows curYear rather
            // than the selected calendar's year.
            binding.tvYear.text = "${binding.calendarView.curYear}"
            binding.tvMonthDay.text = "${binding.calendarView.selectedCalendar.month}.${binding.calendarView.selectedCalendar.day}"
            val str_month = if (binding.calendarView.selectedCalendar.month < 10) "0"+binding.calendarView.selectedCalendar.month else binding.calendarView.selectedCalendar.month.toString()
            val str_day = if (binding.calendarView.selectedCalendar.day < 10) "0"+binding.calendarView.selectedCalendar.day else binding.calendarView.selectedCalendar.day.toString()
            loadData("${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}","${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}")
        }
        binding.rvItems.adapter = scheduleAdapter
        // Opens the quick-task dialog through activity's fragment manager, so setData must have
        // been called before the click.
        binding.tvAddTask.setOnClickListener {
            //快速创建任务弹框
            val dialog = CreateQuicklyTaskDialog.getInstance(0, null, null)
            // After a task is created, the selected day is reloaded and then the satisfaction
            // check runs.
            dialog.callback = {
                val str_month = if (binding.calendarView.selectedCalendar.month < 10) "0"+binding.calendarView.selectedCalendar.month else binding.calendarView.selectedCalendar.month.toString()
                val str_day = if (binding.calendarView.selectedCalendar.day < 10) "0"+binding.calendarView.selectedCalendar.day else binding.calendarView.selectedCalendar.day.toString()
                loadData("${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}","${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}")
                showStaisfaction()
            }
            dialog.show(activity!!.supportFragmentManager)
        }
        // Both the card and the show-more row open the full schedule screen.
        binding.clItem.setOnClickListener {
            val intent = Intent(context, WbScheduleWorkActivity::class.java)
            context.startActivity(intent)
        }
        binding.llShowMore.setOnClickListener {
            val intent = Intent(context, WbScheduleWorkActivity::class.java)
            context.startActivity(intent)
        }
        // The empty-state row opens the plan and task creation screen.
        binding.llCanlendarNull.setOnClickListener {
            context.startActivity(Intent(context,AddPlanTaskActivity::class.java))
        }
        //工作日历item点击
        scheduleAdapter.listener = object : OnItemClick2Listener{
            // position1 indexes the adapter's day groups and position2 the scheme inside that
            // group. loadData adds at most one group, so position1 is normally 0.
            override fun onSelected(view: View, position1: Int, position2: Int) {
                val list = scheduleAdapter.data[position1]
                val schedule = list.scheduleList[position2]
                when(view.id){
                    // The scheme's raw other string is passed unchanged as the schedule detail
                    // extra.
                    R.id.cl_schedule_task->{
                        val intent = Intent(context,ScheduleDetailsActivity::class.java)
                        intent.putExtra("scheduleInfo",schedule.other)
                        context.startActivity(intent)
                    }
                    R.id.main_working_item_rl -> {
                        // For task rows, other holds task JSON. A non-empty fatherTaskTitle sends
                        // the row to the child-task screen, otherwise it goes to the main task
                        // screen.
                        val taskInfoModel = Gson().fromJson<TaskInfoModel>(schedule.other)
                        //判断是否为子任务：是子任务的话fatherTaskTitle父任务标题会有值；主任务为没有值
                        val intent = Intent()
                        if (taskInfoModel.fatherTaskTitle.isNullOrEmpty()){
                            intent.setClass(context,TaskDetailsActivity::class.java)
                        }else{
                            intent.setClass(context,ActivityChildTaskDetails::class.java)
                        }
                        intent.putExtra("TaskId",taskInfoModel.id)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Set by setData. Used only for supportFragmentManager when showing dialogs.
     */
    var activity: FragmentActivity ?= null
    var callback: ((x:Int,y:Int) -> Unit) ?= null
    var currentRole: WorkbenchRoleModel?=null
    /**
     * Keys are dates with the dashes removed, each mapping to a Calendar whose schemes are the
     * entries on that day. loadData fills the map, then cuts it down to the selected day before
     * handing it to the calendar.
     */
    var map = HashMap<String,Calendar>()

    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchRoleModel){
        this.activity = activity
        this.currentRole = workbenchRoleModel

        binding.tvYear.text = "${binding.calendarView.curYear}"
        binding.tvMonthDay.text = "${binding.calendarView.curMonth}.${binding.calendarView.curDay}"
        //这里系统只提供了年月日，没提供时分秒
        val str_month = if (binding.calendarView.curMonth < 10) "0"+binding.calendarView.curMonth else binding.calendarView.curMonth.toString()
        val str_day = if (binding.calendarView.curDay < 10) "0"+binding.calendarView.curDay else binding.calendarView.curDay.toString()
        // Uses the cur* fields, that is the calendar's current date, not selectedCalendar.
        loadData("${binding.calendarView.curYear}-$str_month-${str_day}","${binding.calendarView.curYear}-$str_month-${str_day}")
    }

    /**
     * Fetches the range, rebuilds the scheme map, and shows only the selected day's entries. Only
     * the latest call's result is applied.
     */
    private fun loadData(startDate: String, endDate: String) {
        val token = ++loadToken
        CoroutineScope(Dispatchers.IO).launch {
            // The lazy Deferred starts when awaited, so the request runs here. Any exception from
            // the service call is rethrown by await and caught below.
            val async = GlobalScope.async(start = CoroutineStart.LAZY) {
                val pojo = httpManager.service.getWorkbenchSchedule(startDate,endDate)
                pojo
            }
            val pojo = try {
                async.await()
            } catch (e: Exception) {
                OkrLogger.e(e.message)
                withContext(Dispatchers.Main){
                    // A failed request is always logged, but it shows a toast only if no newer
                    // load has started.
                    if (token == loadToken) ToastUtils.showToastShort(context, "获取工作日历出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                if (token != loadToken) return@withContext
                if (pojo.isSuccess){
                    // A successful reply without data leaves the previous display as it was.
                    val data = pojo.data ?: return@withContext
                    roomList.clear()
                    map.clear()
                    scheduleList.clear()
                    scheduleRepeatList.clear()
                    // Passing the emptied map clears old day marks before new ones are computed.
                    binding.calendarView.setSchemeDate(map)
                    if (data.task != null){
                        roomList.addAll(data.task!!)
                    }
                    if (data.schedule != null){
                        scheduleList.addAll(data.schedule!!.disposable)
                        scheduleRepeatList.addAll(data.schedule!!.repeat)
                    }
                    // With no tasks and no schedules at all, the empty state shows and the count
                    // reads zero.
                    if (roomList.size <= 0 && scheduleList.size <= 0 && scheduleRepeatList.size <= 0){
                        binding.llShowMore.gone()
                        binding.rvItems.gone()
                        binding.llCanlendarNull.visible()
                        scheduleAdapter.setList(mutableListOf())
                        binding.tvTotalNum.text = "共0个"
                    }else {
                        // The date is rebuilt from the selection at the time the reply arrives,
                        // not from the startDate argument.
                        val str_month = binding.calendarView.selectedCalendar.month.let { if (it < 10) "0$it" else it.toString() }
                        val str_day = binding.calendarView.selectedCalendar.day.let { if (it < 10) "0$it" else it.toString() }
                        val date = "${binding.calendarView.selectedCalendar.year}-$str_month-${str_day}"
                        scheduleList.forEach {
                            // The utility fills map in place; the lookups below use dash-free
                            // keys.
                            ScheduleDateUtils.getNoRepeatDay(it, date, map)
                        }
                        scheduleRepeatList.forEach {
                            ScheduleDateUtils.getRepeatDay(it, date, map)
                            // Inside this lambda, it still refers to the repeating schedule,
                            // because the exclusion is named ex. For each excluded date that has
                            // an entry, schemes whose other contains this schedule's id are
                            // removed, so that occurrence disappears.
                            it.scheduleExcludeList?.forEach {  ex ->
                                val exDate = ex?.excludeDate?.replace("-","")
                                if (map.containsKey(exDate)){
                                    val calendar = map[exDate] ?: return@forEach
                                    calendar.schemes?.removeAll { item -> item.other.contains(it.id ?: "") }
                                }
                            }
                        }
                        roomList.forEach {
                            WbScheduleDateUtils.getTaskRepeat(it, map)
                        }
                        val mData = mutableListOf<WbScheduleInfoModel>()
                        //只拿到当天数据，这里时间出现偏差会拿不到
                        val mCalendar = map[date.replace("-","")]
                        // Copied, so sorting does not reorder the scheme list held by the calendar
                        // entry.
                        val mSchemeList = mCalendar?.schemes?.toMutableList()
                        mSchemeList?.let {
                            if (it.size > 1){
                                // Sorts by type, highest first, so a type 2 scheme comes before a
                                // type 1 scheme.
                                it.sortWith { o1, o2 -> o2.type.compareTo(o1.type) }
                            }
                        }
                        if (!mSchemeList.isNullOrEmpty()){
                            // At most three schemes are listed. With five, three rows show, the
                            // count reads "共5个" and show-more is visible.
                            val wbScheduleInfoModel = if (mSchemeList.size >3)
                                WbScheduleInfoModel(date,mSchemeList.subList(0,3).toMutableList()) else
                                WbScheduleInfoModel(date,mSchemeList)
                            mData.add(wbScheduleInfoModel)
                        }
                        // The map is reduced to the selected day, so the calendar marks only that
                        // date.
                        map.clear()
                        mCalendar?.let { map[date.replace("-","")] = it }
                        binding.calendarView.setSchemeDate(map)
                        scheduleAdapter.setList(mData)
                        binding.tvTotalNum.text = "共${mSchemeList?.size?:0}个"
                        binding.rvItems.show(!mSchemeList.isNullOrEmpty())
                        binding.llShowMore.show((mSchemeList?.size ?: 0) >3)
                        binding.llCanlendarNull.show(mSchemeList.isNullOrEmpty())
                    }
                }else{
                    // Uses the server message when present, otherwise a fixed error text.
                    ToastUtils.showToastShort(context, pojo.message?:"获取工作日历出错")
                }
            }
        }
    }

    /**
     * 展示服务满意度
     */
    private fun showStaisfaction() {
        // Takes the user from the in-memory application object first, falling back to the stored
        // common preferences.
        val user = MyApplication.getInstance().userPojo?.userInfo ?: OkrCommonSp.commonSp.userPojo?.userInfo
        val mgr = SPHandle.newInstance(context)
        // The cached dictionary is stored per user, under a key that ends with the user id.
        val json = mgr.getString("satisfactionModel&${user?.id}")
        if (json != null && !TextUtils.isEmpty(json)) {
            try {
                val gson = Gson()
                val dicPojoList = gson.fromJson<List<SatisfactionDicModel>>(json)
                if (dicPojoList.isNotEmpty()) {
                    // The dialog shows only if the list has an entry with satisfactionType 2 and
                    // satisfactionStatus other than 1; otherwise the method returns.
                    val dialog: SatisfactionDicModel? =
                        dicPojoList.filter { it.satisfactionType == 2 && it.satisfactionStatus != 1 }
                            .getOrNull(0) ?: return
                    val datePickerDialog = CustomSatisfactionDialog.newInstance(2)
                    datePickerDialog.show(activity!!.supportFragmentManager)
                }
            } catch (e: Exception) {
                // Malformed cached JSON is logged and no dialog is shown.
                OkrLogger.e(e.message)
            }
        }
    }

}
