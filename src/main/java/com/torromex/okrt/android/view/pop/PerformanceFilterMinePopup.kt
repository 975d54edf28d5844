/*
 * A side drawer that lets the user narrow a performance list by date range and status, then hands
 * the edited PerformanceMainFilter to callback. onCreate binds the layout, makes sure a filter
 * exists and wires the buttons, then builds the date section and the status section. A date can
 * come from a preset row in adapterDateTime or from a custom start/end pair chosen with calendar
 * pickers, and the two exclude each other. startTime and endTime keep the custom picks in
 * milliseconds for the order check, while the text views hold the day strings that are returned.
 */
package com.torromex.okrt.android.view.pop

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceFilterMineLayoutBinding
import com.torromex.okrt.android.pojo.PerformanceFilter
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.performance.adapter.FilterDate
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterDateAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterMultipleChoiceAdapter
import com.torromex.okrt.android.util.DateTimeUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 * filter may be null on entry. The OK button mutates this same object and passes it to callback,
 * so the caller's instance is changed in place.
 */
class PerformanceFilterMinePopup constructor(
    context: Context,
    private var filter: PerformanceMainFilter?,
    val callback: ((filter: PerformanceMainFilter) -> Unit)? = null
) : DrawerPopupView(context) {
    private lateinit var mViewBinding: PerformanceFilterMineLayoutBinding

    private val adapterDateTime by lazy {
        PerformanceFilterDateAdapter()
    }
    private val adapterStatus by lazy {
        PerformanceFilterMultipleChoiceAdapter()
    }
    /**
     * Built once on first use, so each preset's bounds are fixed when the popup first reads them.
     * initDateTime matches them against the saved filter by string equality, so their format must
     * match what is stored in startDate and endDate.
     */
    private val DATE_TIMES by lazy {
        listOf(
            FilterDate("今年", DateTimeUtils.getFirstDayOfYear(), DateTimeUtils.getLastDayOfYear()),
            FilterDate(
                "近半年",
                DateTimeUtils.getFirstDayOfHalfYear(),
                DateTimeUtils.getToday()
            ),
            FilterDate(
                "本季度",
                DateTimeUtils.getFirstDayOfQuarter(),
                DateTimeUtils.getLastDayOfQuarter()
            ),
            FilterDate("本月", DateTimeUtils.getFirstDayOfMonth(), DateTimeUtils.getLastDayOfMonth())
        )
    }

    private val STATUS by lazy {
        listOf(
            PerformanceFilter("进行中"),
            PerformanceFilter("考核完成"),
            PerformanceFilter("已终止", false)
        )
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding = PerformanceFilterMineLayoutBinding.bind(popupImplView)
        // Must come before the handlers and before onDateTime, which reads filter in initDateTime,
        // so that the !! in the OK handler and the restore logic both find an object.
        if (filter == null) filter = PerformanceMainFilter()
        mViewBinding.run {
            ivBack.setOnClickListener { dismiss() }
            stvOk.setOnClickListener {
                // getDateTime is read twice, once per bound. It prefers the custom fields and
                // falls back to the selected preset, so either bound may be null when nothing is
                // chosen.
                callback?.invoke(filter!!.apply {
                    startDate = getDateTime()[0]
                    endDate = getDateTime()[1]
                    status = adapterStatus.getSelectedData()
                })
                dismiss()
            }
            stvReset.setOnClickListener { onReset() }
            onDateTime()
            onStatus()
        }
    }

    private fun onDateTime() {
        mViewBinding.run {
            rvDateTime.apply {
                addItemDecoration(
                    DefaultItemDecoration(
                        Color.WHITE, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(
                            16f
                        )
                    )
                )
                adapter = adapterDateTime
            }
            adapterDateTime.apply {
                setList(DATE_TIMES)
                // A preset click clears the custom range. onStartEndDateSelect then finds empty
                // text, so it un-highlights the custom area and leaves the new preset selected.
                setOnItemClickListener { _, _, _ ->
                    this@PerformanceFilterMinePopup.startTime = null
                    this@PerformanceFilterMinePopup.endTime = null
                    tvStartTime.text = ""
                    tvEndTime.text = ""
                    onStartEndDateSelect()
                }
            }
            tvStartTime.setOnClickListener {
                CustomCalendar.newInstance(true, null, null)
                    .apply {
                        // Only a date is picked. The comparisons below work on day strings from
                        // conversion2Day, not on the raw milliseconds.
                        isShowTime = false
                        callback = callback@{
                            if (it != null) {
                                // Days are compared, so a single-day range can be chosen (two picks
                                // of one day differ in their milliseconds). The `?: 0` is never
                                // reached because endTime is already known to be non-null.
                                if (this@PerformanceFilterMinePopup.endTime != null && DateTimeUtils.conversion2Day(it) > DateTimeUtils.conversion2Day(this@PerformanceFilterMinePopup.endTime ?: 0)) {
                                    ToastUtils.showShort("开始时间不能大于结束时间")
                                    return@callback
                                }
                                // The millisecond value is kept for later order checks, but the
                                // day string in the text view is what getDateTime returns.
                                this@PerformanceFilterMinePopup.startTime = it
                                tvStartTime.text = DateTimeUtils.conversion2Day(it)
                                tvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                onStartEndDateSelect()
                            }
                        }
                    }.show((activity as FragmentActivity).supportFragmentManager)
            }
            tvEndTime.setOnClickListener {
                CustomCalendar.newInstance(true, null, null)
                    .apply {
                        isShowTime = false
                        callback = callback@{
                            if (it != null) {
                                // Mirrors the start-date check: the end's day must not be before
                                // the start's, and the same day is allowed.
                                if (this@PerformanceFilterMinePopup.startTime != null && DateTimeUtils.conversion2Day(it) < DateTimeUtils.conversion2Day(this@PerformanceFilterMinePopup.startTime ?: 0)) {
                                    ToastUtils.showShort("开始时间不能大于结束时间")
                                    return@callback
                                }
                                this@PerformanceFilterMinePopup.endTime = it
                                tvEndTime.text = DateTimeUtils.conversion2Day(it)
                                tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                onStartEndDateSelect()
                            }
                        }
                    }.show((activity as FragmentActivity).supportFragmentManager)
            }
            initDateTime()
        }
    }

    /**
     * 选择状态
     */
    private fun onStatus() {
        mViewBinding.run {
            rvStatus.apply {
                addItemDecoration(
                    DefaultItemDecoration(
                        Color.WHITE,
                        ConvertUtils.dp2px(16f),
                        ConvertUtils.dp2px(16f)
                    )
                )
                adapter = adapterStatus
            }
            adapterStatus.setList(STATUS)
            // Restores the statuses saved in the filter. If filter.status is null, the adapter
            // receives null.
            adapterStatus.setSelectedData(filter?.status)
            adapterStatus.setOnItemClickListener { _, _, _ ->
            }
        }
    }

    /**
     * 选择开始与结束时间
     */
    private fun onStartEndDateSelect() {
        mViewBinding.run {
            // The custom range counts as active only when both fields have text. For example, if a
            // start is picked but no end, selected is false and any preset stays highlighted.
            val selected = tvStartTime.text.toString().isNotEmpty() && tvEndTime.text.toString().isNotEmpty()
            tvStartTime.isSelected = selected
            tvEndTime.isSelected = selected
            clDate.isSelected = selected
            // Once a full custom range exists, the preset selection is cleared so only one date
            // source is shown as chosen.
            if (selected) adapterDateTime.resetSelect()
        }
    }

    private fun initDateTime() {
        mViewBinding.run {
            // The return inside this inline forEachIndexed leaves initDateTime itself. A preset
            // match therefore skips the custom-range restore below.
            adapterDateTime.data.forEachIndexed { index, filterDate ->
                if (filterDate.startTime == filter?.startDate && filterDate.endTime == filter?.endDate) {
                    adapterDateTime.setSelectedData(index)
                    return
                }
            }
            // Otherwise, show the saved range as a custom range, and keep its days for the pickers'
            // order check. If both dates are null, the fields stay empty and nothing is highlighted.
            tvStartTime.text = filter?.startDate
            tvEndTime.text = filter?.endDate
            // Converts the saved day strings back to milliseconds so the pickers can compare a new
            // pick against them.
            startTime = filter?.startDate?.let { DateTimeUtils.conversionDate2Long(it) }
            endTime = filter?.endDate?.let { DateTimeUtils.conversionDate2Long(it) }
            onStartEndDateSelect()
        }
    }

    /**
     * 获取日期
     */
    private fun getDateTime(): Array<String?> {
        // Index 0 is the start and index 1 is the end. Both stay null when neither a full custom
        // range nor a preset is selected.
        val dateTime = arrayOfNulls<String>(2)
        mViewBinding.run {
            // Uses the same both-filled test as onStartEndDateSelect. A half-filled custom range
            // is ignored here, and the preset, if any, is used.
            val selected = tvStartTime.text.toString().isNotEmpty() && tvEndTime.text.toString().isNotEmpty()
            if (selected) {
                dateTime[0] = tvStartTime.text.toString()
                dateTime[1] = tvEndTime.text.toString()
            } else {
                dateTime[0] = adapterDateTime.getSelectedData()?.startTime
                dateTime[1] = adapterDateTime.getSelectedData()?.endTime
            }
        }
        return dateTime
    }

    /*----------------------------------RESET----------------------------------*/
    private fun resetDateTime() {
        // Clears the preset row, the stored milliseconds and both fields. The call to
        // onStartEndDateSelect then removes the custom highlight.
        adapterDateTime.resetSelect()
        startTime = null
        endTime = null
        mViewBinding.run {
            tvStartTime.text = ""
            tvEndTime.text = ""
            onStartEndDateSelect()
        }
    }

    /**
     * Custom start and end picks in milliseconds; null means not picked. They are used only for
     * the start-before-end checks.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    private fun onReset() {
        // Reset changes only the on-screen choices. filter is not touched until the OK button
        // writes into it.
        resetDateTime()
        adapterStatus.resetStatus()
    }

    /**
     * The drawer spans the full screen width.
     */
    override fun getPopupWidth(): Int = XPopupUtils.getScreenWidth(context)

    override fun getImplLayoutId(): Int = R.layout.performance_filter_mine_layout
}
