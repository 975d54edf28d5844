/*
 * Shows, for one statistics template passed in as JSON, which team members submitted on time, late
 * or not at all within a selected day, week or month. onCreate decodes the NeedSubmitModel and
 * fills the header and first period from it. It then wires the back and previous/next buttons,
 * builds the three tabs, subscribes to ConclusionVM and makes the first request. The shared
 * startTime/endTime pair is the query window: the arrow handlers rewrite it together with the date
 * label and then call getData. The observer copies each response into three lists, and the tabs
 * and choosePosition pick from those lists without refetching.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTeamStatisticsDetailBinding
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.adapter.TeamStatisticsUserAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import java.text.SimpleDateFormat
import java.util.Calendar

class TeamStatisticsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTeamStatisticsDetailBinding


    /**
     * Index of the selected tab: 0 on time, 1 not submitted, 2 late, matching the title order in
     * initTabs; the observer uses it to pick which list to show after each load.
     */
    private var choosePosition: Int = 0
    /**
     * Decoded from the statisticsJson extra; if that extra is missing Gson yields null, so getData
     * sends no request and the arrow handlers match no cycle branch.
     */
    private var submitModel: NeedSubmitModel? = null


    private val conclusionVM: ConclusionVM by lazy {
        ViewModelProvider(
            this
        ).get(ConclusionVM::class.java)
    }

    val adapter: TeamStatisticsUserAdapter by lazy { TeamStatisticsUserAdapter() }

    /**
     * Captured once at creation and used as the reference "now": it gives the initial day label
     * and is what the next-arrow handler compares against to block future periods.
     */
    var calendar: Calendar = Calendar.getInstance()

    /**
     * Query window sent by getData; first taken from the model, then rebuilt by the arrow handlers
     * as a yyyy-MM-dd date followed by the model's time prefix or suffix.
     */
    var startTime = ""
    var endTime = ""

    /**
     * 按时提交
     * */
    var punctualityCommitUserList = mutableListOf<UserInfo>()

    /**
     * 延时提交
     * */
    var delayCommitUserList = mutableListOf<UserInfo>()

    /**
     * 未提交
     * */
    var unCommitUserList = mutableListOf<UserInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)

        binding = ActivityTeamStatisticsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statisticsJson = intent.getStringExtra("statisticsJson")
        submitModel = Gson().fromJson(statisticsJson, NeedSubmitModel::class.java)
        // initView has to run before getData because it sets startTime and endTime, and the
        // observer is registered before the first request so its result is received.
        initView()
        initClick()
        initTabs()
        initObserve()
        getData()
    }

    /**
     * Sends nothing when the model or its id is null; the result comes back through
     * teamStatisticsDetail rather than a return value.
     */
    private fun getData() {
        submitModel?.id?.let { conclusionVM.getTeamStatisticsDetail(it, startTime, endTime) }
    }

    private fun initView() {
        binding.tvStatisticsDetail.text = "${submitModel?.templateName}统计详情"

        binding.rvStatisticsUsers.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_conclusion)

        // toString on a null value gives the text "null", so a missing model or time reaches the
        // first request as that text.
        startTime = submitModel?.startTime.toString()
        endTime = submitModel?.endTime.toString()

        // Cycle type 0 is day, 1 week and 3 month; any other value leaves the hint and date label
        // unset, and the arrows then only refetch the same window.
        when (submitModel?.statisticsCycleType) {
            //日
            0 -> {
                binding.tvWarnSubmitTime.text =
                    "每天${submitModel?.startTimePrefix}${submitModel?.startTimeSuffix}开始提交，${submitModel?.endTimePrefix}${submitModel?.endTimeSuffix}前完成，否则计为迟交"
                // The arrow handlers parse this label back, so each branch must produce text
                // starting with a yyyy-MM-dd date; in day mode the whole text is parsed.
                binding.tvChooseDate.text = DateTimeUtils.conversion2Day(calendar.timeInMillis)

            }
            //周
            1 -> {
                binding.tvWarnSubmitTime.text =
                    "每周${submitModel?.startTimePrefix}${submitModel?.startTimeSuffix}开始提交，${submitModel?.endTimePrefix}${submitModel?.endTimeSuffix}前完成，否则计为迟交"
                binding.tvChooseDate.text = DateTimeUtils.getFirstDayAndLastDayOfWeek()
            }

            //月
            3 -> {
                binding.tvWarnSubmitTime.text =
                    "每月${submitModel?.startTimePrefix}${submitModel?.startTimeSuffix}开始提交，${submitModel?.endTimePrefix}${submitModel?.endTimeSuffix}前完成，否则计为迟交"
                binding.tvChooseDate.text = DateTimeUtils.getFirstDayAndLastDayOfMonth()
            }
        }
    }

    private fun initObserve() {
        // Each response replaces all three lists, and only the list for the current tab is pushed
        // to the adapter; the other two stay cached for tab clicks.
        conclusionVM.teamStatisticsDetail.observe(this) { bean ->
            punctualityCommitUserList.clear()
            delayCommitUserList.clear()
            unCommitUserList.clear()

            punctualityCommitUserList.addAll(bean.punctualityCommitUserLsit)
            delayCommitUserList.addAll(bean.delayCommitUserLsit)
            unCommitUserList.addAll(bean.unCommitUserLsit)

            when (choosePosition) {
                0 -> {
                    adapter.setList(punctualityCommitUserList)
                }
                1 -> {
                    adapter.setList(unCommitUserList)
                }
                2 -> {
                    adapter.setList(delayCommitUserList)
                }
            }
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        // Steps the window one period back; unlike the next arrow, this direction has no limit.
        binding.ivBefore.setOnClickListener {
            val cale = Calendar.getInstance()
            // Monday-first weeks make a Sunday belong to the Monday before it when DAY_OF_WEEK is
            // set to MONDAY below.
            cale.firstDayOfWeek = Calendar.MONDAY
            val df = SimpleDateFormat("yyyy-MM-dd")
            val sb = StringBuffer()
            when (submitModel?.statisticsCycleType) {
                //日
                0 -> {
                    // The day label holds a single date, so the whole text is parsed; the window
                    // is that date with the start and end prefixes appended.
                    val selectTime = binding.tvChooseDate.text as String
                    cale.time = df.parse(selectTime)
                    cale.add(Calendar.DAY_OF_YEAR, -1)
                    val lastDay = df.format(cale.time)
                    binding.tvChooseDate.text = lastDay
                    startTime = "$lastDay ${submitModel?.startTimePrefix}"
                    endTime = "$lastDay ${submitModel?.endTimePrefix}"
                }
                //周
                1 -> {
                    // The first ten characters are the Monday of the shown range; going back seven
                    // days and snapping to Monday gives the previous week's Monday.
                    val selectTime = binding.tvChooseDate.text.subSequence(0, 10).toString()
                    cale.time = df.parse(selectTime)
                    cale.add(Calendar.WEEK_OF_MONTH, -1)
                    cale[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    sb.append(df.format(cale.time))
                    startTime = sb.toString() + " ${submitModel?.startTimeSuffix}"
                    // getActualMaximum(DAY_OF_WEEK) is 7, Saturday, which in a Monday-first week
                    // is the sixth day; adding one day below reaches Sunday, so the range runs
                    // Monday to Sunday.
                    cale[Calendar.DAY_OF_WEEK] = cale.getActualMaximum(Calendar.DAY_OF_WEEK)

                    cale.add(Calendar.DAY_OF_WEEK, 1)
                    endTime = df.format(cale.time) + " ${submitModel?.endTimeSuffix}"
                    // 输出日期的范围
                    sb.append("~" + df.format(cale.time))

                    binding.tvChooseDate.text = sb.toString()
                }
                //月
                3 -> {
                    val selectTime = binding.tvChooseDate.text.subSequence(0, 10).toString()
                    cale.time = df.parse(selectTime)
                    // From the 1st of the shown month, one day back lands in the previous month
                    // and resetting to day 1 gives its first day; from the 1st of March this goes
                    // to the last of February, then its 1st, and the end becomes day 28 or 29.
                    cale.add(Calendar.DAY_OF_MONTH, -1)
                    cale[Calendar.DAY_OF_MONTH] = 1
                    sb.append(df.format(cale.time))
                    startTime = sb.toString() + " ${submitModel?.startTimeSuffix}"
                    cale[Calendar.DAY_OF_MONTH] = cale.getActualMaximum(Calendar.DAY_OF_MONTH)
                    endTime = df.format(cale.time) + " ${submitModel?.endTimeSuffix}"

                    // 月的最后一天
                    sb.append("~" + df.format(cale.time))
                    binding.tvChooseDate.text = sb.toString()
                }
            }

            // Runs after every branch, including when no cycle branch matched.
            getData()
        }

        // Steps one period forward, but a step whose new start lies after the reference calendar
        // shows a toast and returns before the label, the window or the request change.
        binding.ivAfter.setOnClickListener {
            val cale = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd")
            val sb = StringBuffer()
            when (submitModel?.statisticsCycleType) {
                //日
                0 -> {
                    val selectTime = binding.tvChooseDate.text as String
                    cale.time = df.parse(selectTime)
                    cale.add(Calendar.DAY_OF_YEAR, 1)
                    val lastDay = df.format(cale.time)
                    // Only a positive offset from getOffsetDay blocks the move; the label is set
                    // only after this check passes.
                    if (DateTimeUtils.getOffsetDay(cale.time.time, calendar.timeInMillis) > 0) {
                        showToast("不能查看未来的数据")
                        return@setOnClickListener
                    }
                    binding.tvChooseDate.text = lastDay
                    startTime = "$lastDay ${submitModel?.startTimePrefix}"
                    endTime = "$lastDay ${submitModel?.endTimePrefix}"
                }
                //周
                1 -> {
                    val selectTime = binding.tvChooseDate.text.subSequence(0, 10).toString()
                    cale.time = df.parse(selectTime)
                    // Forward seven days from the shown Monday, then snapped to Monday; the end of
                    // the range is derived the same way as in the previous-arrow handler.
                    cale.add(Calendar.WEEK_OF_MONTH, 1)
                    cale[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    sb.append(df.format(cale.time))

                    // The future check is made on the new week's Monday, before the end of the
                    // range is computed.
                    if (DateTimeUtils.getOffsetDay(cale.time.time, calendar.timeInMillis) > 0) {
                        showToast("不能查看未来的数据")
                        return@setOnClickListener
                    }

                    startTime = sb.toString() + " ${submitModel?.startTimeSuffix}"

                    cale[Calendar.DAY_OF_WEEK] = cale.getActualMaximum(Calendar.DAY_OF_WEEK)

                    cale.add(Calendar.DAY_OF_WEEK, 1)
                    endTime = df.format(cale.time) + " ${submitModel?.endTimeSuffix}"
                    // 输出日期的范围
                    sb.append("~" + df.format(cale.time))

                    binding.tvChooseDate.text = sb.toString()
                }
                //月
                3 -> {
                    val selectTime = binding.tvChooseDate.text.subSequence(0, 10).toString()
                    cale.time = df.parse(selectTime)
                    // Adding a month and then setting day 1 gives the next month's first day, and
                    // that day is what the future check compares.
                    cale.add(Calendar.MONTH, 1)
                    cale[Calendar.DAY_OF_MONTH] = 1
                    if (DateTimeUtils.getOffsetDay(cale.time.time, calendar.timeInMillis) > 0) {
                        showToast("不能查看未来的数据")
                        return@setOnClickListener
                    }
                    sb.append(df.format(cale.time))

                    startTime = sb.toString() + " ${submitModel?.startTimeSuffix}"
                    cale[Calendar.DAY_OF_MONTH] = cale.getActualMaximum(Calendar.DAY_OF_MONTH)
                    endTime = df.format(cale.time) + " ${submitModel?.endTimeSuffix}"

                    // 月的最后一天
                    sb.append("~" + df.format(cale.time))
                    binding.tvChooseDate.text = sb.toString()
                }
            }

            getData()

        }

    }

    /**
     * The order of these titles defines choosePosition: index 0 on time, 1 not submitted, 2 late.
     */
    private fun initTabs() {

        val tabTitles = mutableListOf<String>()
        tabTitles.add("按时提交")
        tabTitles.add("未提交")
        tabTitles.add("延时提交")

        binding.rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return tabTitles.size
            }

            override fun createTab(position: Int): KDTab {

                return KDColorMorphingTextTab(
                    this@TeamStatisticsDetailActivity,
                    tabTitles[position]
                ).apply {
                    setHorizontalPadding(12f)
                    setSelectedTextColor(Color.parseColor("#3a78f6"))
                    setNormalTextColor(Color.parseColor("#6e7491"))

                    // Clicks switch the shown list from the cached lists without a new request;
                    // when fresh data arrives later, the observer follows the choosePosition set
                    // here.
                    setOnClickListener {
                        when (position) {
                            0 -> {
                                choosePosition = 0
                                adapter.isRemind = false
                                adapter.setList(punctualityCommitUserList)
                            }
                            1 -> {
                                choosePosition = 1
                                // The adapter's reminder mode is switched on only for the
                                // not-submitted tab and off for the other two.
                                adapter.isRemind = true
                                adapter.setList(unCommitUserList)
                            }
                            else -> {
                                choosePosition = 2
                                adapter.isRemind = false
                                adapter.setList(delayCommitUserList)
                            }
                        }
                        // Moves the selection and indicator to the clicked tab with animation.
                        binding.rvTabs.setCurrentItem(position, true)
                    }
                }
            }

            override fun createIndicator(): KDTabIndicator {
                // Styles the selection bar under the tabs in the same blue as the selected tab
                // text, with accelerating and decelerating interpolators for its movement.
                return KDRecIndicator(binding.rvTabs).apply {
                    setIndicatorHeight(3f)
                    setColor(Color.parseColor("#3A78F6"))
                    setCornerRadius(1.5f)
                    setMarginBottom(6f)
                    setMode(1)
                    setIndicatorWidth(22f)
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2f))
                }
            }
        })


    }
}
