/*
 * Shows the performance records that can be synchronized with one key result, filtered by year,
 * cycle and search keyword, and submits the user's selection through PerformanceVM. The key result
 * id and weight arrive as arguments from newInstance and are read in onCreate. onViewCreated wires
 * the filters, seeds the cycle from the cache and runs the first query. createObserver feeds the
 * view model's results into the adapter and the cycle picker; on success it runs
 * syncSuccessCallback and dismisses. Every filter change goes back through
 * getCanBeSynchronizeKrList, which reads the current filters straight from the views' text and
 * tags.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrIndexPerformanceSyncBinding
import com.torromex.okrt.android.datePick.dialog.CardDatePickerDialog
import com.torromex.okrt.android.ext.dialogSingleChooseOnTap
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ExamineCycle
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.performance.adapter.PerformanceSyncAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceSyncBinder
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DeviceUtil
import java.util.Calendar

class PerformanceSyncDialog : OkrBaseDialog() {
    /**
     * Set in getBindingContentView and cleared in onDestroyView, so callbacks reach the views
     * through binding?. and do nothing once the view is gone.
     */
    private var binding: DialogOkrIndexPerformanceSyncBinding? = null

    private var keyresultsId: String? = null
    /**
     * When arguments are present this is 0 rather than null after onCreate, because newInstance
     * stores a null weight as 0.
     */
    private var weight: Int? = null
    
    /**
     * Invoked when the view model reports success, before the toast and dismiss.
     */
    var syncSuccessCallback: (() -> Unit)? = null

    /**
     * Resolved on first use and scoped to this dialog, so the observers and the click handlers
     * share one instance.
     */
    private val mVM: PerformanceVM by lazy {
        ViewModelProvider(this).get(PerformanceVM::class.java)
    }

    private val mAdapter = PerformanceSyncAdapter().apply {
        addItemBinder(PerformanceInfoModel::class.java, PerformanceSyncBinder(), null)
    }


    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogOkrIndexPerformanceSyncBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        private const val KEYRESULTS_ID = "keyresultsId"
        private const val WEIGHT = "weight"

        fun newInstance(keyresultsId: String?, weight: Int?): PerformanceSyncDialog {
            val dialog = PerformanceSyncDialog()
            dialog.arguments = Bundle().apply {
                putString(KEYRESULTS_ID, keyresultsId)
                // Bundle.putInt cannot hold null, so a missing weight is sent as 0.
                putInt(WEIGHT, weight ?: 0)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            keyresultsId = getString(KEYRESULTS_ID)
            weight = getInt(WEIGHT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            mAdapter.apply {
                rvPerformance.itemAnimator = null
                rvPerformance.adapter = this

                setEmptyView(R.layout.data_null_layout_performance)

                setOnItemClickListener { _, _, _ ->

                }
            }

            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the search.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCanBeSynchronizeKrList()
                }
                false
            }

            tvCancel.setOnClickListener {
                dismiss()
            }

            stvConfirm.setOnClickListener {
                val performanceList = mAdapter.getSelectedList()
                // isNullOrEmpty covers both a null and an empty selection, so the request is never
                // sent with nothing selected.
                if (performanceList.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择需要同步的绩效")
                    return@setOnClickListener
                }

                // A non-null result is a selected record whose dimension is not chosen; its name
                // goes into the toast and nothing is sent.
                val model = mAdapter.checkSelectedData()
                if (model == null) {
                    performanceList.forEach {
                        // For each selected record, only the first dimension with select == true
                        // is kept, and its index list becomes one index with assignType 3, this
                        // dialog's weight and key result id. A record with no selected dimension
                        // is sent unchanged. The adapter's objects are changed in place.
                        val dimension = it.templateDto?.templateDimensionDtoList?.firstOrNull { it.select == true }
                        if (dimension != null) {
                            dimension.templateIndexDtoList = arrayOf(
                                PerformanceIndex(
                                    assignType = 3,
                                    weight = weight,
                                    keyResultsId = keyresultsId
                                )
                            ).toMutableList()
                            it.templateDto?.templateDimensionDtoList = mutableListOf(dimension)
                        }
                    }
                    mVM.performanceSyncKr(performanceList)
                } else {
                    ToastUtils.showShort("「${model.examineDto?.name}」的维度未选择")
                }
            }

            tvYear.setOnClickListener {
                showYearDialog()
            }

            tvCycle.setOnClickListener {
                // Cycles are fetched only when none are cached; the examineCycleList observer then
                // opens the picker once the data arrives.
                if (mCycleList.isNullOrEmpty()) {
                    mVM.performanceExamineCycle()
                } else {
                    showCycleDialog()
                }
            }
        }


        // The first cached cycle is preselected, and its ExamineCycle object is kept in the tag so
        // the query can read cycleType from it.
        mCycleList = CacheUtil.getPerformanceCycle()
        mCycleList?.let {
            binding?.tvCycle?.text = it.getOrNull(0)?.name
            binding?.tvCycle?.tag = it.getOrNull(0)
        }
        // The first query uses whatever year text the layout already shows.
        getCanBeSynchronizeKrList()
    }

    override fun createObserver() {
        super.createObserver()

        mVM.state.observe(this) { resultState ->
            ApiState.handleDefaultState(requireContext(), resultState)
        }

        mVM.performanceCanBeSyncList.observe(this) {
            mAdapter.setList(it)
        }

        mVM.examineCycleList.observe(this) {
            // Storing the fetched list means the next tap on tvCycle opens the picker without
            // another request.
            mCycleList = it
            showCycleDialog()
        }

        mVM.success.observe(this) {
            syncSuccessCallback?.invoke()
            ToastUtils.showShort("同步成功")
            dismiss()
        }
    }

    private fun getCanBeSynchronizeKrList() {
        binding?.apply {
            // The label is formatted as "yyyy年", so removing "年" leaves only the year digits. If
            // the text is not a String, the year is sent as null.
            val examineYear = (tvYear.text as? String)?.replace("年", "")
            // This is null until a cycle is chosen or seeded from the cache.
            val cycleType = (tvCycle.tag as? ExamineCycle)?.cycleType?.toString()
            val keyWords = etSearch.text.toString()
            mVM.performanceCanBeSynchronizeKrList(keyresultsId, examineYear, cycleType, keyWords)
        }
    }


    private var mCycleList: List<ExamineCycle>? = null

    private fun showYearDialog() {
        // The tag holds the millis of the last chosen year and becomes the picker's default;
        // before any choice the current time is used.
        val tagDate = binding?.tvYear?.tag as? Long ?: Calendar.getInstance().timeInMillis
        CardDatePickerDialog
            .builder(requireContext())
            .setTitle("选择年份")
            .setDisplayType(mutableListOf(0))
            .setBackGroundModel(2)
            .showBackNow(false)
            .setDefaultTime(tagDate)
            .setThemeColor(resources.getColor(R.color.color_1b1b4e))
            .showDateLabel(true)
            .showFocusDateInfo(false)
            .setOnCancel("关闭"){

            }
            .setOnChoose("选择"){
                // The label shows the formatted year, and the raw millis go into the tag for the
                // next default before the list is reloaded.
                val time = DateTimeUtils.conversionTime(it, "yyyy年")
                binding?.apply {
                    tvYear.text = time
                    tvYear.tag = it
                }
                getCanBeSynchronizeKrList()
            }
            .build()
            .show()

    }

    private fun showCycleDialog() {
        (activity as? com.torromex.okrt.android.ui.base.BaseActivity)?.apply {
            dialogSingleChooseOnTap(mCycleList, { _, cycle ->
                binding?.tvCycle?.apply {
                    text = (cycle as? ExamineCycle)?.name
                    tag = cycle
                }
                getCanBeSynchronizeKrList()
            }, { tv, item ->
                tv.text = (item as? ExamineCycle)?.name
            })
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        dialog?.window?.apply {
            // A width of -1 is MATCH_PARENT, and the height is nine tenths of the device height,
            // reapplied on every resume.
            setLayout(-1, DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so callbacks that fire after the view is destroyed skip their
        // work.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
}
