/*
 * Shows one month of schedules three ways: as marks on a month or week calendar, as blocks on a
 * day timeline, and as a list of days. Schedules for a month are requested from ScheduleVm at
 * these points: at start, on resume, on a month change, and when the refresh callback fires. Each
 * result clears map, then initData expands the one-off and repeating lists into it, keyed by day.
 * From map, the data feeds the calendar marks, the list adapter, and the events list that
 * preForData builds for the timeline. A filter popup switches between four layouts, and modePosi
 * records the active one. Taps on days, empty slots, events or list rows open a dialog or a detail
 * screen, passing the day's milliseconds and the schedule JSON.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.CalendarUtil
import com.torromex.okrt.android.calendarview.CalendarView
import com.torromex.okrt.android.databinding.FragmentScheduleBinding
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.ui.adapter.WeekViewScheduleAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ScheduleDateDetailDialog
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.popup.ScheduleFilterPopWindow
import com.torromex.okrt.android.ui.schedule.CreateScheduleActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.vm.ScheduleVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ScheduleDateUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.view.CustomWeekView
import com.torromex.okrt.android.view.DateTimeInterpreter
import com.torromex.okrt.android.view.FullMonthView
import com.torromex.okrt.android.view.LineWeekView
import com.torromex.okrt.android.view.MonthLoader
import com.torromex.okrt.android.view.WeekViewEvent
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleFragment : BaseFragment(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener,
    MonthLoader.MonthChangeListener {
    /**
     * Set in getContentView and nulled in onDestroyView, which is why most uses go through
     * binding?.
     */
    private var binding:FragmentScheduleBinding? = null
    lateinit var mCalendarView: CalendarView
    lateinit var mWeekView: LineWeekView
    lateinit var schedulePopupWindow: ScheduleFilterPopWindow
    lateinit var scheduleVm:ScheduleVm
    val adapter: WeekViewScheduleAdapter by lazy { WeekViewScheduleAdapter() } //在 Android 中，by lazy 是一种称为属性委托（Property Delegation）的机制，用于实现懒加载属性的初始化。当使用 by lazy 关键字来声明一个属性时，属性的值将在第一次访问该属性时进行初始化，并且在之后的访问中会使用之前计算得到的值。
    /**
     * The same instance is returned from monthChange for every month the timeline asks for, so the
     * timeline always shows what preForData last built.
     */
    val events: MutableList<WeekViewEvent> = ArrayList() //事项卡片列表
    val eventData = MutableLiveData<MutableList<WeekViewEvent>>()
    /**
     * Filled from the one-off part (disposable) of each ScheduleVm result; cleared before each
     * refill.
     */
    var scheduleList: MutableList<ScheduleInfoModel> = mutableListOf()
    /**
     * Filled from the repeat part of each result; each entry may also carry dates to skip in
     * scheduleExcludeList.
     */
    var scheduleRepeatList: MutableList<ScheduleInfoModel> = mutableListOf()
    /**
     * Day key to calendar cell. Keys use the yyyyMMdd form: exclude dates are converted to it, and
     * list clicks parse keys with it. Each cell's schemes hold the schedule JSON in other.
     */
    var map: HashMap<String, Calendar> = hashMapOf()
    lateinit var dialog:ScheduleDateDetailDialog
    /**
     * The filter choice last applied, 1 to 4, starting at 3. It is handed to each new popup, and
     * the callback overwrites it after applying a choice.
     */
    var modePosi = 3
    /**
     * Keeps the exact lambda registered on MyHandlerRefreshData so that onDestroyView can release
     * that instance.
     */
    private var refreshCallback: ((Int, Any) -> Unit)? = null
    /**
     * Inflation has to happen before initView, since initView and initClick read the binding.
     */
    override fun getContentView(): View {
        binding = FragmentScheduleBinding.inflate(layoutInflater)
        return binding!!.root
    }
    /**
     * Views are looked up before initClick because its listeners use them. scheduleVm is created
     * before initObserver, which observes its LiveData.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        mCalendarView = rootView.findViewById(R.id.calendarView)
        mWeekView = rootView.findViewById(R.id.line_chart_view)
        binding?.sfTitle?.text = "${mCalendarView.curYear}年${mCalendarView.curMonth}月"
        scheduleVm = ScheduleVm()
        initClick()
        initObserver()
        // On a SCHEDULE_REFRESH message this reloads the month of the selected day, not today's
        // month, for example "2024-03-01" to "2024-03-31" when March 2024 is selected.
        MyHandlerRefreshData.callback = { type, data ->
            if (type==UtileUseKt.SCHEDULE_REFRESH){
                mCalendarView.apply {
                    val curCalendar = selectedCalendar
                    val day = CalendarUtil.getMonthDaysCount(curCalendar.year,curCalendar.month)
                    // Months below 10 get a leading zero so both bounds read yyyy-MM-dd. The end
                    // day is the month's day count, such as 29 for February 2024.
                    val benginTime = if(curCalendar.month<10)
                        "${curCalendar.year}-0${curCalendar.month}-01"
                    else
                        "${curCalendar.year}-${curCalendar.month}-01"
                    val endTime = if(curCalendar.month<10)
                        "${curCalendar.year}-0${curCalendar.month}-$day"
                    else
                        "${curCalendar.year}-${curCalendar.month}-$day"
                    scheduleVm.getScheduleList(benginTime, endTime)
                }
            }
        }
        refreshCallback = MyHandlerRefreshData.callback
        // The first request covers the calendar's current year and month (curYear/curMonth),
        // whichever day is selected.
        val day = CalendarUtil.getMonthDaysCount(mCalendarView.curYear,mCalendarView.curMonth)
        val benginTime = if(mCalendarView.curMonth<10)
            "${mCalendarView.curYear}-0${mCalendarView.curMonth}-01"
        else
            "${mCalendarView.curYear}-${mCalendarView.curMonth}-01"
        val endTime = if(mCalendarView.curMonth<10)
            "${mCalendarView.curYear}-0${mCalendarView.curMonth}-$day"
        else
            "${mCalendarView.curYear}-${mCalendarView.curMonth}-$day"
        scheduleVm.getScheduleList(benginTime, endTime)
    }

    //初始化点击事件及各视图监听
    private fun initClick(){
        binding?.let {
            it.sfTitle.setOnClickListener {
                // Opens the year picker positioned at the selected day's year.
                mCalendarView.showYearSelectLayout(mCalendarView.selectedCalendar.year)
            }
            it.sfImg.setOnClickListener { (activity as MainActivity).showMenuActivity() }
            it.sfFilter.setOnClickListener { _ ->
                schedulePopupWindow = ScheduleFilterPopWindow(requireContext(), modePosi)
                schedulePopupWindow.callback = { position ->
                    when (position) {
                        // Mode 1 shows both calendar views collapsed to one week row, switches the
                        // timeline to a single visible day, hides the list and rebuilds the
                        // timeline events.
                        1 -> {
                            it.calendarLayout?.setModeBothMonthWeekView()
                            mCalendarView.setMonthView(FullMonthView::class.java)
                            mCalendarView.setWeekView(CustomWeekView::class.java)
                            it.calendarLayout?.shrink()
                            mWeekView.setNumberOfVisibleDays(1)
                            mWeekView.visibility = View.VISIBLE
                            it.monthScheduleInfos?.visibility = View.GONE
                            preForData()
                        }
                        // Modes 2 and 3 only change the calendar layout, so the timeline and list
                        // keep the visibility set by the previous mode.
                        2 -> {
                            it.calendarLayout?.setModeBothMonthWeekView()
                            mCalendarView.setWeekView(CustomWeekView::class.java)
                            mCalendarView.setMonthView(FullMonthView::class.java)
                            it.calendarLayout?.shrink()
                        }
                        3 -> {
                            // Mode 3 allows only the month view and expands it.
                            it.calendarLayout?.setModeOnlyMonthView()
                            mCalendarView.setWeekView(CustomWeekView::class.java)
                            mCalendarView.setMonthView(FullMonthView::class.java)
                            it.calendarLayout?.expand()
                        }
                        // Mode 4 collapses the calendar, hides the timeline, shows the list and
                        // refills the list from the days in map.
                        4 -> {
                            it.calendarLayout?.setModeBothMonthWeekView()
                            mCalendarView.setMonthView(FullMonthView::class.java)
                            mCalendarView.setWeekView(CustomWeekView::class.java)
                            it.calendarLayout?.shrink()
                            mWeekView.visibility = View.GONE
                            it.monthScheduleInfos?.visibility = View.VISIBLE
                            adapter.setList(map.values.sorted())
                        }
                    }
                    modePosi = position
                    hidePopWindow()
                }
                if (schedulePopupWindow.isShowing){
                    hidePopWindow()
                }else{
                    showPopWindow()
                }

            }
            it.monthScheduleInfos.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
            // position indexes the sorted day keys and si indexes the schemes of that day. The
            // detail screen gets the day's milliseconds and that scheme's JSON.
            adapter.callback = { position, si ->
                val key = map.keys.toMutableList().sorted()[position]
                val calendar = map[key]
                val intent = Intent(context, ScheduleDetailsActivity::class.java)
                intent.putExtra(
                    "dateInfo",
                    calendar?.timeInMillis?:DateTimeUtils.conversion2Long(key,"yyyyMMdd")
                )
                intent.putExtra(
                    "scheduleInfo", calendar!!.schemes[si].other
                )
                startActivity(intent)
            }
            it.createSchedule.setOnClickListener { view ->
                val intent = Intent(context, CreateScheduleActivity::class.java)
                // The create screen starts from the selected day.
                intent.putExtra("dateInfo", mCalendarView.selectedCalendar.timeInMillis)
                startActivity(intent)
            }
            it.back2Current.setOnClickListener { view ->
                mCalendarView.scrollToCurrent()
                mWeekView.goToToday()
            }
        }


        //监听日历日期选择事件
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnYearChangeListener(this)
        mCalendarView.setOnMonthChangeListener(this)
        // Replaces the fragment's own empty onWeekChange. On a week swipe the timeline jumps to
        // the selected day, and the month is lowered by one because java.util.Calendar counts
        // months from 0.
        mCalendarView.setOnWeekChangeListener(object : CalendarView.OnWeekChangeListener {
            override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
                val selectedCalendar = mCalendarView.selectedCalendar
                val calendar = java.util.Calendar.getInstance()
                calendar.set(java.util.Calendar.YEAR, selectedCalendar.year)
                calendar.set(java.util.Calendar.MONTH, selectedCalendar.month - 1)
                calendar.set(java.util.Calendar.DAY_OF_MONTH, selectedCalendar.day)
                mWeekView.goToDate(calendar)
            }

        })

        //事件点击事件监听
        mWeekView.setOnEventClickListener { event, eventRect ->
            val intent = Intent(context, ScheduleDetailsActivity::class.java)
            // Sends the timeline's first visible day, not the event's own date, plus the event's
            // JSON.
            intent.putExtra("dateInfo", mWeekView.firstVisibleDay.timeInMillis)
            intent.putExtra("scheduleInfo", event.other)
            startActivity(intent)
        }

        //点击空白处
        mWeekView.setEmptyViewClickListener {
            // Shows the selected day's schemes but passes the tapped slot's time.
            showDialog(mCalendarView.selectedCalendar, it.timeInMillis)
        }

        //监听周视图滑动
        mWeekView.setScrollListener { newFirstVisibleDay, oldFirstVisibleDay ->
            mCalendarView.scrollToCalendar(newFirstVisibleDay[java.util.Calendar.YEAR],
                newFirstVisibleDay[java.util.Calendar.MONTH] + 1,
                newFirstVisibleDay[java.util.Calendar.DAY_OF_MONTH])
        }

        mWeekView.setMonthChangeListener(this)
        mWeekView.dateTimeInterpreter = object : DateTimeInterpreter {
            override fun interpretDate(date: java.util.Calendar): String {
                // Weekday abbreviation in upper case, then month/day. In an English locale, 4
                // March 2024 gives "MON 3/4".
                val weekday = SimpleDateFormat("EEE", Locale.getDefault())
                val format = SimpleDateFormat(" M/d", Locale.getDefault())
                return weekday.format(date.time).uppercase(Locale.getDefault()) + format.format(
                    date.time)
            }

            override fun interpretTime(hour: Int): String {
                val sb = StringBuilder()
                // Pads single-digit hours, so 9 gives "09:00" and 14 gives "14:00".
                if (hour < 10) {
                    sb.append('0')
                }
                sb.append(hour).append(":00")
                return sb.toString()
            }
        }
    }

    /**
     * Rebuilds the timeline events from map. Each scheme's JSON is parsed as ScheduleInfoModel,
     * and the date is taken from the map cell while the hour and minute come from characters 11–13
     * and 14–16 of startDate/endDate, so "2024-03-05 14:30" yields 14 and 30.
     */
    private fun preForData(){
        events.clear()
        map.toSortedMap()
        for(calendar in map.values){
            val startTime = java.util.Calendar.getInstance()
            startTime.set(java.util.Calendar.YEAR,calendar.year)
            startTime.set(java.util.Calendar.MONTH,calendar.month - 1)
            startTime.set(java.util.Calendar.DAY_OF_MONTH, calendar.day)
            // Cloned after the date is set so the end shares the same day and only its time
            // changes.
            val endTime = startTime.clone() as java.util.Calendar
            calendar.schemes.forEach {
                val schedule = Gson().fromJson(it.other, ScheduleInfoModel::class.java)
                val event:WeekViewEvent
                // When isDay is 1 the event uses the constructor with a null third argument and a
                // trailing true and is coloured orange. A missing end defaults to 10:00, and a
                // missing start defaults to 9:00.
                if (schedule.isDay==1){
                    startTime.set(
                        java.util.Calendar.HOUR_OF_DAY,
                        schedule.startDate?.substring(11,13)?.toInt()?:9
                    )
                    startTime.set(
                        java.util.Calendar.MINUTE,
                        schedule.startDate?.substring(14,16)?.toInt()?:0
                    )
                    endTime.set(
                        java.util.Calendar.HOUR_OF_DAY,
                        schedule.endDate?.substring(11,13)?.toInt()?:10
                    )
                    endTime.set(
                        java.util.Calendar.MINUTE,
                        schedule.endDate?.substring(14,16)?.toInt()?:0
                    )
                    event = WeekViewEvent(schedule.id?.toLong()?:0,schedule.name, null, startTime, endTime, it.other, true)
                    event.color = resources.getColor(R.color.color_ff9200)
                }else{
                    // Other schedules use the shorter constructor and are coloured blue. Here a
                    // missing end defaults to 9:00, the same as the start.
                    startTime.set(
                        java.util.Calendar.HOUR_OF_DAY,
                        schedule.startDate?.substring(11,13)?.toInt()?:9
                    )
                    startTime.set(
                        java.util.Calendar.MINUTE,
                        schedule.startDate?.substring(14,16)?.toInt()?:0
                    )
                    endTime.set(
                        java.util.Calendar.HOUR_OF_DAY,
                        schedule.endDate?.substring(11,13)?.toInt()?:9
                    )
                    endTime.set(
                        java.util.Calendar.MINUTE,
                        schedule.endDate?.substring(14,16)?.toInt()?:0
                    )
                    event = WeekViewEvent(schedule.id?.toLong()?:0,schedule.name, startTime, endTime, it.other)
                    event.color = resources.getColor(R.color.color_3068ff)
                }

                events.add(event)
            }
        }
        // Makes the timeline ask monthChange again, which returns the rebuilt events.
        mWeekView.notifyDatasetChanged()
    }

    override fun onResume() {
        super.onResume()
        setUserInfo()
        // The stale days are dropped before the reload, whose observer fills map again.
        map.clear()
        if(!this::scheduleVm.isInitialized)
            scheduleVm = ScheduleVm()
        // Reloads the selected day's month, using the same yyyy-MM-01 to yyyy-MM-last-day range as
        // initView.
        val day = CalendarUtil.getMonthDaysCount(mCalendarView.selectedCalendar.year,mCalendarView.selectedCalendar.month)
        val benginTime = if(mCalendarView.selectedCalendar.month<10)
            "${mCalendarView.selectedCalendar.year}-0${mCalendarView.selectedCalendar.month}-01"
        else
            "${mCalendarView.selectedCalendar.year}-${mCalendarView.selectedCalendar.month}-01"
        val endTime = if(mCalendarView.selectedCalendar.month<10)
            "${mCalendarView.selectedCalendar.year}-0${mCalendarView.selectedCalendar.month}-$day"
        else
            "${mCalendarView.selectedCalendar.year}-${mCalendarView.selectedCalendar.month}-$day"
        scheduleVm.getScheduleList(benginTime, endTime)
    }

    private fun setUserInfo(){
        // Any failure while loading the avatar is swallowed, so a missing user or view does not
        // break onResume.
        try {
            setGlideCropImage(context, MyApplication.getInstance()?.userPojo?.userInfo?.avatar, binding?.sfImg)
        }catch (_:Exception){

        }
    }

    private fun initObserver(){
        // Every state message is toasted except those with status 54003.
        scheduleVm.state.observe(this) {
            if (it.status != 54003){
                showToast(it.message)
            }
        }
        // The scheme marks, map and both lists are cleared before initData, so days from the
        // previously loaded month do not linger.
        scheduleVm.scheduleList.observe(this){
            mCalendarView.clearSchemeDate()
            map.clear()
            scheduleList.clear()
            scheduleRepeatList.clear()
            scheduleList.addAll(it.disposable)
            scheduleRepeatList.addAll(it.repeat)
            initData()
        }
        eventData.observe(this){
            mWeekView.notifyDatasetChanged()
        }
    }

    //通过数据生成每月的红点
    private fun initData(){
        // The first day of the selected month is passed to ScheduleDateUtils as the base date when
        // it adds days to map.
        val curCalendar = mCalendarView.selectedCalendar
        val benginTime = if(curCalendar.month<10)
            "${curCalendar.year}-0${curCalendar.month}-01"
        else
            "${curCalendar.year}-${curCalendar.month}-01"
        scheduleList.forEach {
            ScheduleDateUtils.getNoRepeatDay(it,benginTime,map)
        }
        scheduleRepeatList.forEach {
            ScheduleDateUtils.getRepeatDay(it,benginTime,map)
            // After a repeating schedule's days are added, its excluded dates lose that schedule's
            // schemes. For example, exclude date "2024-03-12" becomes key "20240312", and schemes
            // whose parsed id equals the schedule's id are removed; schedules with a null id
            // remove nothing.
            val excludeList = it.scheduleExcludeList
            excludeList?.forEach { s->
                val excludeDate = s.excludeDate.replace("-", "") //转换为 map 中使用的 yyyyMMdd 键
                if (map.containsKey(excludeDate)){
                    val schemes = map[excludeDate]?.schemes
                    schemes?.removeAll { scheme ->
                        it.id != null && Gson().fromJson(scheme.other, ScheduleInfoModel::class.java).id == it.id
                    }
                }
            }
        }
        // The single filled map then drives all three views: calendar marks, the list and the
        // timeline events.
        mCalendarView.apply {
            setSchemeDate(map)
        }
        adapter.setList(map.values.sorted())
        preForData()
    }


    override fun onYearChange(year: Int) {
        // A year change keeps the selected month in the title.
        binding?.sfTitle?.text = "${year}年${mCalendarView.selectedCalendar.month}月"
    }

    /**
     * Retitles and reloads the new month. For 2024 and 2 this requests "2024-02-01" to
     * "2024-02-29".
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding?.sfTitle?.text = "${year}年${month}月"
        val day = CalendarUtil.getMonthDaysCount(year,month)
        val benginTime = "$year-${ if (month<10) "0$month" else month}-01"
        val endTime = "$year-${ if (month<10) "0$month" else month}-$day"
        scheduleVm.getScheduleList(benginTime, endTime)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // Only user clicks react, so programmatic selections such as scrollToCalendar from the
        // timeline do not move the timeline back or open dialogs.
        if (isClick){
            if (calendar!=null){
                val selectedCalendar = java.util.Calendar.getInstance()
                selectedCalendar.set(java.util.Calendar.YEAR, calendar.year)
                selectedCalendar.set(java.util.Calendar.MONTH, calendar.month - 1)
                selectedCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.day)
                mWeekView.goToDate(selectedCalendar)
            }
            calendar?.let { showDialog(it,it.timeInMillis) }

        }
    }

    private fun showDialog(calendar: Calendar?,dateTime:Long){
        // A new dialog is created for each tap and shown with the day's schemes, which may be
        // null, and a time in milliseconds.
        dialog = ScheduleDateDetailDialog.newInstance()
        dialog.setSchemes(calendar?.schemes, dateTime)
        dialog.show(childFragmentManager)
    }


    override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {

    }

    /**
     * 显示日程视图筛选弹窗
     */
    private fun showPopWindow() {
        // Shown full height with a white background, dropped below the title, and only if this
        // popup is not already on screen.
        if (!schedulePopupWindow.isShowing) {
            schedulePopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            schedulePopupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            //设置白色背景
            schedulePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
                R.color.white))
            // 显示在标题下方
            schedulePopupWindow.showAsDropDown(binding?.sfTitle)
        }
    }

    /**
     * 关闭设置PopupWindow窗口的方法
     */
    private fun hidePopWindow() {
        if (schedulePopupWindow.isShowing) {
            schedulePopupWindow.dismiss()
        }
    }

    /**
     * Ignores the requested year and month and hands back the shared events list.
     */
    override fun monthChange(newYear: Int, newMonth: Int): MutableList<WeekViewEvent> {
        return events
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Unregisters the refresh lambda so messages no longer reach this destroyed view. The
        // binding is nulled just before.
        MyHandlerRefreshData.release(refreshCallback)
        refreshCallback = null
    }
}
