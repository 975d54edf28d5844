/*
 * A drawer popup, as wide as the screen, lets the user narrow a performance list by date range,
 * status and process stage, and hands the result back through a callback. onCreate binds the
 * layout, makes an empty filter if none was given, and then wires three lists, each seeded from
 * that filter: preset date ranges with custom start and end pickers, a status multi-choice, and a
 * process multi-choice. A preset and a custom range exclude each other: clicking a preset clears
 * the custom fields, and a complete custom range resets the preset selection. On confirm, the
 * popup writes the choices into the same filter object, passes it to the callback and closes.
 */
package com.torromex.okrt.android.view.pop

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceFilterDepartmentLayoutBinding
import com.torromex.okrt.android.pojo.PerformanceFilter
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.performance.adapter.FilterDate
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterDateAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterMultipleChoiceAdapter
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.visible
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class PerformanceFilterDepartmentPopup(context: Context, private var filter: PerformanceMainFilter?, val callback: ((PerformanceMainFilter) -> Unit)? = null) : DrawerPopupView(context) {
    private lateinit var mViewBinding: PerformanceFilterDepartmentLayoutBinding
    private val adapterDateTime by lazy { PerformanceFilterDateAdapter() }
    /**
     * The ranges are computed once, on first access, from DateTimeUtils. initDateTime compares
     * them by string equality with a saved filter, so they must use the same text format as the
     * saved dates.
     */
    private val DATE_TIMES by lazy {
        listOf(
            FilterDate("今年", DateTimeUtils.getFirstDayOfYear(), DateTimeUtils.getLastDayOfYear()),
            FilterDate("近半年", DateTimeUtils.getFirstDayOfHalfYear(), DateTimeUtils.getToday()),
            FilterDate("本季度", DateTimeUtils.getFirstDayOfQuarter(), DateTimeUtils.getLastDayOfQuarter()),
            FilterDate("本月", DateTimeUtils.getFirstDayOfMonth(), DateTimeUtils.getLastDayOfMonth())
        )
    }

    private val adapterStatus by lazy { PerformanceFilterMultipleChoiceAdapter() }
    private val STATUS by lazy {
        listOf(
            PerformanceFilter("进行中"),
            PerformanceFilter("考核完成"),
            PerformanceFilter("已终止", false)
        )
    }

    private val adapterProcess by lazy { PerformanceFilterMultipleChoiceAdapter() }
    private val PROCESS by lazy {
        listOf(
            PerformanceFilter("指标制定"),
            PerformanceFilter("指标确认"),
            PerformanceFilter("完成值录入"),
            PerformanceFilter("员工自评"),
            PerformanceFilter("成员评定"),
            PerformanceFilter("结果校准"),
            PerformanceFilter("绩效沟通"),
            PerformanceFilter("员工结果确认"),
            PerformanceFilter("最终结果确认"),
        )
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding = PerformanceFilterDepartmentLayoutBinding.bind(popupImplView)
        // A default filter is needed because the confirm handler dereferences filter with !!.
        if (filter == null) {
            filter = PerformanceMainFilter()
        }
        mViewBinding.ivBack.setOnClickListener {
            dismiss()
        }
        // The callback receives the incoming filter object itself, changed in place, not a copy.
        // With no callback the filter stays untouched, but the popup still closes.
        mViewBinding.stvOk.setOnClickListener {
            callback?.let { callback ->
                filter!!.let {
                    it.startDate = getDateTime()[0]
                    it.endDate = getDateTime()[1]
                    it.status = adapterStatus.getSelectedData()
                    it.process = adapterProcess.getSelectedData()
                    callback(it)
                }
            }
            dismiss()
        }
        mViewBinding.stvReset.setOnClickListener {
            onReset()
        }
        onDateTime()
        onStatus()
        onProcess()
    }

    private fun onDateTime() {
        mViewBinding.rvDateTime.run {
            visible()
            addItemDecoration(DefaultItemDecoration(Color.WHITE, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f)))
            adapter = adapterDateTime
            adapterDateTime.setList(DATE_TIMES)
            // Clicking a preset clears the custom text and its timestamps, so getDateTime falls
            // back to the preset. onStartEndDateSelect then drops the custom fields' selected
            // look.
            adapterDateTime.setOnItemClickListener { adapter, view, position ->
                mViewBinding.tvStartTime.text = ""
                mViewBinding.tvEndTime.text = ""
                startTime = null
                endTime = null
                onStartEndDateSelect()
            }
        }
        mViewBinding.tvStartTime.setOnClickListener {
            val dialog = CustomCalendar.newInstance(true, null, null)
            dialog.isShowTime = false
            // A null timestamp is ignored, leaving the field and startTime unchanged.
            dialog.callback = { timestamp ->
                if (timestamp != null) {
                    // The start's day must not be after the end's; the same day is allowed.
                    if (endTime != null && DateTimeUtils.conversion2Day(timestamp) > DateTimeUtils.conversion2Day(endTime!!)) {
                        ToastUtils.showShort("开始时间不能大于结束时间")
                    } else {
                        startTime = timestamp
                        mViewBinding.tvStartTime.text = DateTimeUtils.conversion2Day(timestamp)
                        // Removing the field's compound drawables leaves only the chosen date
                        // shown.
                        mViewBinding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        onStartEndDateSelect()
                    }
                }
            }
            // The host activity must be a FragmentActivity, or this cast throws.
            dialog.show((activity as FragmentActivity).supportFragmentManager)
        }
        mViewBinding.tvEndTime.setOnClickListener {
            val dialog = CustomCalendar.newInstance(true, null, null)
            dialog.isShowTime = false
            dialog.callback = { timestamp ->
                if (timestamp != null) {
                    // The end's day must not be before the start's; the same day is allowed.
                    if (startTime != null && DateTimeUtils.conversion2Day(timestamp) < DateTimeUtils.conversion2Day(startTime!!)) {
                        ToastUtils.showShort("开始时间不能大于结束时间")
                    } else {
                        endTime = timestamp
                        mViewBinding.tvEndTime.text = DateTimeUtils.conversion2Day(timestamp)
                        mViewBinding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        onStartEndDateSelect()
                    }
                }
            }
            dialog.show((activity as FragmentActivity).supportFragmentManager)
        }
        // This runs last because initDateTime searches the preset list that setList has just
        // filled.
        initDateTime()
    }

    private fun onStatus() {
        mViewBinding.rvStatus.run {
            addItemDecoration(DefaultItemDecoration(Color.WHITE, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f)))
            adapter = adapterStatus
            adapterStatus.setList(STATUS)
            // The saved statuses are applied after setList, so they act on the freshly set items.
            adapterStatus.setSelectedData(filter?.status)
            adapterStatus.setOnItemClickListener { adapter, view, position ->
            }
        }
    }

    private fun onProcess() {
        mViewBinding.rvProcess.run {
            addItemDecoration(DefaultItemDecoration(Color.WHITE, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f)))
            adapter = adapterProcess
            adapterProcess.setList(PROCESS)
            adapterProcess.setSelectedData(filter?.process)
            adapterProcess.setOnItemClickListener { adapter, view, position ->
            }
        }
    }

    /**
     * These timestamps serve only the pickers' order checks. getDateTime reads the text fields
     * instead.
     */
    var startTime: Long? = null
    var endTime: Long? = null

    // A complete custom range replaces any preset date selection
    fun onStartEndDateSelect() {
        // Both fields must hold text. With only a start date picked, select is false, so any
        // preset stays selected.
        val select = mViewBinding.tvStartTime.text.isNotEmpty() && mViewBinding.tvEndTime.text.isNotEmpty()
        mViewBinding.tvStartTime.isSelected = select
        mViewBinding.tvEndTime.isSelected = select
        mViewBinding.clDate.isSelected = select
        if (select) {
            adapterDateTime.resetSelect()
        }
    }

    private fun initDateTime() {
        // The first match selects its preset and returns, leaving the custom fields empty. For
        // example, saved dates equal to this month's first and last day select index 3.
        adapterDateTime.data.forEachIndexed { index, item ->
            if (item.startTime == filter?.startDate && item.endTime == filter?.endDate) {
                adapterDateTime.setSelectedData(index)
                return
            }
        }
        // If nothing matched, the saved dates are shown as a custom range, their days kept for the
        // pickers' order check. A null date leaves its field empty, so nothing is selected.
        mViewBinding.tvStartTime.text = filter?.startDate
        mViewBinding.tvEndTime.text = filter?.endDate
        startTime = filter?.startDate?.let { DateTimeUtils.conversionDate2Long(it) }
        endTime = filter?.endDate?.let { DateTimeUtils.conversionDate2Long(it) }
        onStartEndDateSelect()
    }

    /**
     * The result is a two-slot array of start and end. A filled custom range wins; otherwise the
     * selected preset's dates are used, or two nulls if no preset is selected.
     */
    private fun getDateTime() = arrayOfNulls<String>(2).also { arr ->
        if (mViewBinding.tvStartTime.text.isNotEmpty() && mViewBinding.tvEndTime.text.isNotEmpty()) {
            arr[0] = mViewBinding.tvStartTime.text.toString()
            arr[1] = mViewBinding.tvEndTime.text.toString()
        } else {
            // getSelectedData is called once for each slot, so both slots come from the same
            // selection only while nothing changes in between.
            arr[0] = adapterDateTime.getSelectedData()?.startTime
            arr[1] = adapterDateTime.getSelectedData()?.endTime
        }
    }

    /**
     * This clears both the preset and the custom range, and keeps the selection highlight in step
     * through onStartEndDateSelect.
     */
    private fun resetDateTime() {
        adapterDateTime.resetSelect()
        mViewBinding.tvStartTime.text = ""
        mViewBinding.tvEndTime.text = ""
        startTime = null
        endTime = null
        onStartEndDateSelect()
    }

    /**
     * Reset changes only what the lists show. The filter itself changes only when OK is pressed,
     * so closing with back after a reset leaves it as it was.
     */
    private fun onReset() {
        resetDateTime()
        adapterStatus.resetStatus()
        // Process stages go back to all selected, while statuses go through the adapter's
        // resetStatus.
        adapterProcess.selectAll()
    }

    /**
     * The drawer takes the full screen width instead of a partial-width panel.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getScreenWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.performance_filter_department_layout
    }
}
