/*
 * Shows a department OKR statistics page built from several charts. On start it reads the user's
 * ids and the current cycle from MyApplication and asks AnalysisVm for the list of report
 * sections. initTypeData then sends one request per section, chosen by its identification. Each
 * result arrives on its own LiveData and is passed to a setter that turns string rows into a pie,
 * bar, line or wave chart or a list. Picking departments (principals only) or a cycle reruns
 * initTypeData over the stored section list, while pull-to-refresh fetches the section list again.
 * departIdList, cycleId and cycleInfoId are shared state that every request copies when it is
 * built.
 */
package com.torromex.okrt.android.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentDepartStatisticsBinding
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.StatisticalAnalysisData
import com.torromex.okrt.android.pojo.TaskAnalysisList
import com.torromex.okrt.android.ui.adapter.OkrViewAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.vm.AnalysisVm
import com.torromex.okrt.android.util.ColorUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.view.BarChartManager
import com.torromex.okrt.android.view.JrPieEntry
import com.torromex.okrt.android.view.LineChartManager
import com.torromex.okrt.android.view.PieChartManager
import com.torromex.okrt.android.view.WaveView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import java.text.DecimalFormat

class FragmentDepartmentStatistics : BaseFragment() {

    /**
     * Set to null in onDestroyView, so every use goes through a safe call and does nothing once
     * the view is gone.
     */
    private var binding: FragmentDepartStatisticsBinding? = null

    /**
     * These start empty and are filled in initView; cycleInfoId and cycleId are overwritten when a
     * cycle is picked, and each request built in initTypeData reads their values at that moment.
     */
    var userId = ""
    var companyId = ""
    var cycleInfoId = ""
    var cycleId = ""

    /**
     * Chart views are looked up by id in initView; they are lateinit, so no setter may run before
     * initView.
     */
    private lateinit var chartOkrProgressStatus: PieChart
    private lateinit var chartTaskContrast: LineChart
    private lateinit var waveView:WaveView
    private lateinit var chartOkrLowQuality: HorizontalBarChart
    private lateinit var chartKrProgressDistribution: HorizontalBarChart
    private lateinit var chartTaskPrincipal:PieChart
    /**
     * Read once when the fragment is constructed, falling back to "-1" when userInfo or departId
     * is null; it seeds departIdList and is passed to DefineVisibleDialog.
     */
    val departId = MyApplication.getInstance().userPojo.userInfo?.departId?:"-1"
    /**
     * A value of 1 turns on the department chooser: the arrow is shown and the department row's
     * click opens the dialog.
     */
    var isPrincipal = 0
    /**
     * Both pie setters assign a new manager here, so it holds whichever pie chart was drawn last.
     */
    lateinit var pieChartManager: PieChartManager

    /**
     * Created lazily with the fragment as owner, so one AnalysisVm serves every observer
     * registered in initObserve.
     */
    private val analysisVm by lazy {
        ViewModelProvider(this)[AnalysisVm::class.java]
    }

    /**
     * 此处放置所有图例的数据
     */
    private val statisticsTypeList = mutableListOf<TaskAnalysisList>()

    override fun getContentView(): View? {
        binding = FragmentDepartStatisticsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Calling toString on a null id gives the string "null", which is then sent as userId;
        // companyId behaves the same way.
        userId = MyApplication.getInstance().userPojo.userInfo?.id.toString()
        companyId = MyApplication.getInstance().userPojo.userInfo?.companyId.toString()
        // The !! requires userInfo and its isPrincipal to be non-null; otherwise initView throws
        // here.
        isPrincipal = MyApplication.getInstance().userPojo.userInfo?.isPrincipal!!
        // cycleId comes from MyApplication's one and cycleInfoId from its two; a missing object
        // turns each into "null".
        cycleId = MyApplication.getInstance().one?.id.toString()
        cycleInfoId = MyApplication.getInstance().two?.id.toString()
        chartOkrProgressStatus = rootView.findViewById(R.id.chart_okr_progress_status)
        chartTaskPrincipal = rootView.findViewById(R.id.chart_okr_task_principal)
        chartTaskContrast = rootView.findViewById(R.id.chart_okr_task_contrast)
        chartOkrLowQuality = rootView.findViewById(R.id.chart_okr_low_quality)
        chartKrProgressDistribution = rootView.findViewById(R.id.chart_kr_progress_distribution)
        waveView = rootView.findViewById(R.id.wave_view)
        binding?.apply {
            // The name of two is the initial cycle label, or an empty string when two is null.
            tvCycleStatistics.setText(MyApplication.getInstance().two?.name ?: "")
            // A null department name shows the fixed label "未设置" instead.
            MyApplication.getInstance().userPojo.userInfo?.departName.run {
                if (this == null) {
                    tvDepartStatistics.text = "未设置"
                } else {
                    tvDepartStatistics.text = this
                }
            }
            // departIdList is a fragment field, so it can outlive the view; it is seeded with the
            // user's own department only when it is empty, which keeps an earlier selection.
            if (departIdList.isEmpty()) {
                departIdList.add(departId)
            }
            // Only principals get the arrow; for everyone else the visibility stays as the layout
            // sets it.
            if (isPrincipal == 1){
                ivCanChoose.visibility = View.VISIBLE
            }
        }
        initClickListener()
        initObserve()
        getChartData()
    }
    private fun initClickListener(){
        binding?.let { viewBinding ->
            viewBinding.llDepartStatistics.setOnClickListener {
                // Non-principals can click the row, but nothing happens.
                if (isPrincipal == 1) {
                    val dialog =
                        DefineVisibleDialog.getInstance(1, departId, departIdList)
                    // The callback replaces the id list and reads departments[0], so it needs at
                    // least one department. Example: one department "A" shows "A", and three
                    // starting with "A" show "A等3个部门".
                    dialog.callback = { departments ->
                        departIdList.clear()
                        departIdList.addAll(departments.map { model -> model.id })
                        viewBinding.tvDepartStatistics.text =
                            if (departments.size == 1) departments[0].name else departments[0].name + "等" + departments.size + "个部门"
                        initTypeData()
                    }
                    dialog.show(parentFragmentManager)
                }
            }
            viewBinding.llCycleStatistics.setOnClickListener {
                // The callback is assigned again on each click; cycleDialog is one instance kept
                // for the fragment's whole life.
                cycleDialog.selectCallback = { cycle->
                    viewBinding.tvCycleStatistics?.text = cycle.name
                    cycleInfoId = cycle.id.toString()
                    cycleId = cycle.cycleId.toString()
                    initTypeData()
                }
                cycleDialog.show(parentFragmentManager)
            }
            // Refreshing only fetches the section list; the spinner is stopped by the analysisList
            // or state observer.
            viewBinding.smartLayout.setOnRefreshListener {
                getChartData()
            }
        }
    }

    private fun getChartData(){
        // Only the section list is requested here, with userId and companyId; the chart data
        // follows through the analysisList observer.
        analysisVm.getDepartmentAnalysisReportList(userId, companyId)
    }

    /**
     * 用于发送给分析接口的数据
     */
    private val departIdList:ArrayList<String> = ArrayList()
    /**
     * Created when the fragment is constructed and reused by every cycle click.
     */
    val cycleDialog = MeetingSelectCycleDialog.newInstance()
    /**
     * 解析列表的方法，根据identification设置
     */
     private fun initTypeData() {
        binding?.run {
            for (taskAnalysisList in statisticsTypeList){
                // Example: a section with identification "okrLowQuality" sets tvOkrLowQuality's
                // title and calls getDepartOkrLowQuality, whose result reaches setOkrLowQuality.
                when(taskAnalysisList.identification){
                    "okrView"->{
                        tvOkrView.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrView"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getDepartOkrView(analysisModel)
                    }
                    "krProgressDistribution"->{
                        tvKrProgressDistribution.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "krProgressDistribution"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getKrProgressDistribution(analysisModel)
                    }
                    "okrProgressStatus"->{
                        tvOkrProgressStatus.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrProgressStatus"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getOkrProgressStatus(analysisModel)
                    }
                    "okrTaskPrincipal"->{
                        tvOkrTaskPrincipal.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrTaskPrincipal"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getDepartmentOkrPrincipal(analysisModel)
                    }
                    "okrTaskContrast"->{
                        tvOkrTaskContrast.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrTaskContrast"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getDepartmentOkrContrast(analysisModel)
                    }
                    "okrLowQuality"->{
                        tvOkrLowQuality.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrLowQuality"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getDepartOkrLowQuality(analysisModel)
                    }
                    "okrTaskView"->{
                        tvTaskView.text = taskAnalysisList.title
                        val analysisModel = AnalysisCompanyModel().apply {
                            id = taskAnalysisList.id.toString()
                            identification = "okrTaskView"
                            this.userId = this@FragmentDepartmentStatistics.userId
                            this.companyId = this@FragmentDepartmentStatistics.companyId
                            this.cycleInfoId = this@FragmentDepartmentStatistics.cycleInfoId
                            this.cycleId = this@FragmentDepartmentStatistics.cycleId
                            departListId = departIdList
                        }
                        analysisVm.getDepartmentOkrTaskView(analysisModel)
                    }
                }
            }
        }
    }

    private fun initObserve() {
        //获取到列表后，根据数据更改
        analysisVm.analysisList.observe(viewLifecycleOwner) {
            // A new list stops the refresh spinner and fully replaces the stored sections before
            // every chart is requested again.
            binding?.smartLayout?.finishRefresh()
            statisticsTypeList.clear()
            statisticsTypeList.addAll(it)
            initTypeData()
        }
        analysisVm.okrView.observe(viewLifecycleOwner) {
            setOkrView(it)
        }
        analysisVm.okrLowQuality.observe(viewLifecycleOwner) {
            setOkrLowQuality(it)
        }
        analysisVm.okrProgressStatus.observe(viewLifecycleOwner) {
            setOkrProgressStatus(it)
        }
        analysisVm.krProgressDistribution.observe(viewLifecycleOwner) {
            setKrProgressDistribution(it)
        }
        analysisVm.okrTaskView.observe(viewLifecycleOwner) {
            setOkrTaskView(it)
        }
        analysisVm.okrTaskPrincipal.observe(viewLifecycleOwner) {
            setOkrTaskPrincipal(it)
        }
        analysisVm.okrTaskContrast.observe(viewLifecycleOwner){
            setOkrTaskContrast(it)
        }
        // Errors also stop the spinner; every status except 54003 is shown as a toast.
        analysisVm.state.observe(viewLifecycleOwner){
            binding?.smartLayout?.finishRefresh()
            if (it.status != 54003) {
                    showToast(it.message)
            }
        }
    }

    /**
     * Rows whose fourth column is "avgProgress" feed the wave, and all other rows feed the list.
     * rows must be non-null, and each row needs at least four columns.
     */
    private fun setOkrView(it: ProjectStatisticalAnalysisData?) {
        val list = mutableListOf<MutableList<String>>()
        val list1 = mutableListOf<MutableList<String>>()
        val rows = it?.graphData?.rows!!
        for (i in rows.indices) {
            if (rows[i][3] != "avgProgress") {
                list1.add(rows[i].toMutableList())
            } else {
                list.add(rows[i].toMutableList())
            }
        }
        // setWaveView reads list[0], so at least one "avgProgress" row is required.
        setWaveView(list)
        // A new adapter is built on every call, so the list always shows only the latest rows.
        val okrViewAdapter by lazy { OkrViewAdapter(requireContext(),list1,"okrView") }
        binding?.rvOkrView?.adapter = okrViewAdapter
    }

    private fun setWaveView(list: MutableList<MutableList<String>>) {
        binding?.apply {
            // The pattern "###" rounds to a whole number with the default half-even rule: "73.6"
            // becomes "74" and "62.5" becomes "62".
            val doubleValue = DecimalFormat("###").format(list[0][1].toFloat())
            val value = doubleValue.toLong()
            tvProgress.text = doubleValue+"%"
            // Example: at 74 the percentage text is white, and at 60 or less it uses the dark
            // colour.
            if (value>60){
                tvProgress.setTextColor(Color.parseColor("#FFFFFFFF"))
            }else{
                tvProgress.setTextColor(Color.parseColor("#1b1b4e"))
            }
            waveView.progress = value
            waveView.max = 100
            // The third column is shown as a percentage; formatPercent returning 0, 1 or 2 picks
            // dark, pink or green, and any other value leaves the colour unchanged.
            tvLastRatio.text = list[0][2] + "%"
            when (TextUtil.formatPercent(list[0][2])) {
                0 -> tvLastRatio.setTextColor(
                    context?.resources!!.getColor(R.color.color_1b1b4e)
                )
                1 -> tvLastRatio.setTextColor(
                    context?.resources!!.getColor(R.color.color_ed2e7e)
                )
                2 -> tvLastRatio.setTextColor(
                    context?.resources!!.getColor(R.color.color_08ba89)
                )
            }
            waveView.mode = "circle"
            waveView.waveColor = Color.parseColor("#3a78f6")
            waveView.setSpeed(WaveView.SPEED_NORMAL)
            // When the animation finishes at a value other than the target, progress is set to the
            // target again.
            waveView.progressListener = { isComplete, current, max ->
                if (isComplete) {
                    if (current != value) {
                        waveView.progress = value
                    }
                }
            }
        }
    }

    /**
     * Only the second element of rows is used, and each of its items is read as [name, count];
     * each bar's x is its index and its y is the count.
     */
    private fun setOkrLowQuality(it: StatisticalAnalysisData?) {
            val barChartManager by lazy { BarChartManager(chartOkrLowQuality) }
            val entries1: java.util.ArrayList<BarEntry> = java.util.ArrayList()
            val names = ArrayList<String>()
            val list = it?.graphData?.rows!!
            val rows = list[1]
            rows.let { rows1 ->
                for (i in rows1.indices) {
                    val value = (rows1[i][1]).toFloat()
                    entries1.add(BarEntry (i.toFloat(), value))
                    names.add(rows1[i][0])
                }
            }
            barChartManager.showBarChart(names, entries1, "数量")
    }

    /**
     * The total is the sum of column 1 parsed as whole numbers, and each slice carries that total.
     * Example: rows ["a","3"] and ["b","1"] give a total of 4 and slices of 3 and 1. A decimal
     * count makes toInt throw.
     */
    private fun setOkrProgressStatus(projectStatisticalAnalysisData: ProjectStatisticalAnalysisData?) {
        pieChartManager = PieChartManager(chartOkrProgressStatus)
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val colors: MutableList<Int> = ArrayList()
        val list2 = projectStatisticalAnalysisData?.graphData?.rows!!
        var totalNum = 0
        for (i in list2.indices) {
            totalNum += list2[i][1].trim().toInt()
        }
        for (i in list2.indices) {
            pieEntries.add(JrPieEntry(
                list2[i][1].toFloat(),
                TextUtil.formatString(
                    list2[i][0]
                ),
                totalNum
            )
            )
        }
        // Four fixed colours are passed in row order, whatever the number of rows.
        colors.add(Color.parseColor("#3a78f6"))
        colors.add(Color.parseColor("#08BA89"))
        colors.add(Color.parseColor("#888693"))
        colors.add(Color.parseColor("#ff9900"))
        pieChartManager.showPieChart(pieEntries, colors, totalNum)
    }

    /**
     * Bars are placed at index i with column 1 as the height, and column 0 becomes the matching
     * label.
     */
    private fun setKrProgressDistribution(projectStatisticalAnalysisData: ProjectStatisticalAnalysisData?) {
        val barChartManager2 by lazy { BarChartManager(chartKrProgressDistribution) }
        val entries1: java.util.ArrayList<BarEntry> = java.util.ArrayList()
        val names = ArrayList<String>()
        val list2 = projectStatisticalAnalysisData?.graphData?.rows!!
        for (i in list2.indices) {
            entries1.add(
                BarEntry(
                    i.toFloat(),
                    list2[i][1].toFloat()
                )
            )
            names.add(list2[i][0])
        }
        barChartManager2.showBarChart(names, entries1, "数量")
    }

    private fun setOkrTaskView(projectStatisticalAnalysisData: ProjectStatisticalAnalysisData?) {
        // The rows are handed to the adapter as they are and may be null here.
        val okrTaskViewAdapter by lazy { OkrViewAdapter(requireContext(),projectStatisticalAnalysisData?.graphData?.rows,"okrTaskView") }
        binding?.rvTaskView?.adapter = okrTaskViewAdapter
    }

    /**
     * Totals and entries are built the same way as in setOkrProgressStatus, but ColorUtil supplies
     * one colour per entry and the result is drawn as a ring.
     */
    private fun setOkrTaskPrincipal(it: ProjectStatisticalAnalysisData?) {
        pieChartManager = PieChartManager (chartTaskPrincipal)
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val colors: MutableList<Int> = ArrayList()
        val rows = it?.graphData?.rows!!
        var totalNum = 0
        for (i in rows.indices) {
            totalNum += rows[i][1].trim().toInt()
        }
        for (i in rows.indices) {
            pieEntries.add(
                JrPieEntry(
                    rows[i][1].toFloat(),
                    TextUtil.formatString(
                        rows[i][0]
                    ),
                    totalNum
                )
            )
        }
        colors.addAll(ColorUtil.getAllColor(pieEntries.size))
        pieChartManager.showRingPieChart(pieEntries, colors)
    }

    /**
     * The parameter is non-null, and the whole graphData goes to LineChartManager without any
     * conversion here.
     */
    private fun setOkrTaskContrast(it: ProjectStatisticalAnalysisData) {
        val lineChart by lazy { LineChartManager(chartTaskContrast) }
        lineChart.showLineChart(
            it.graphData
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the super call, so later LiveData or dialog callbacks skip every view
        // update.
        binding = null
    }
}
