/*
 * Shows a company's OKR statistics as a set of charts and lists, filtered by department and by
 * cycle. initView reads the user, company and cycle ids from the application singleton, binds the
 * chart views, registers the click and refresh handlers and the LiveData observers, and then
 * requests the report list. When that list arrives, initTypeData sends one request per known
 * report identification to AnalysisVm, each carrying the current filter state. Each result comes
 * back on its own LiveData and is drawn by a matching set* method. The department and cycle
 * dialogs change the filter fields and call initTypeData again, reusing the stored report list,
 * while pull-to-refresh fetches the list itself again.
 */
package com.torromex.okrt.android.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentCompanyStatisticsBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProgressData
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
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry

class FragmentCompanyStatistics : BaseFragment() {
    private lateinit var chartOkrRiskDistribution: BarChart
    private lateinit var chartOkrProgressUpdate: HorizontalBarChart
    private lateinit var chartOkrProgress: LineChart
    private lateinit var chartOkrLowQuality: HorizontalBarChart
    private lateinit var chartTaskContrast: LineChart
    private lateinit var chartTaskPrincipal: PieChart
    private lateinit var chart0krNotFill: HorizontalBarChart
    /**
     * These ids stay empty until initView fills them; the cycle dialog later overwrites
     * cycleInfoId and cycleId, and every request built in initTypeData reads the current values.
     */
    var userId = ""
    var companyId = ""
    var cycleInfoId = ""
    var cycleId = ""
    /**
     * Nullable so it can be dropped in onDestroyView; code that runs after that sees null through
     * the safe calls and does nothing.
     */
    private var binding: FragmentCompanyStatisticsBinding? = null
    /**
     * Scoped to this fragment and created on first access, which happens in initObserve.
     */
    private val analysisVm by lazy { ViewModelProvider(this)[AnalysisVm::class.java] }
    /**
     * The last report list received, kept so that a filter change can re-query every report
     * without fetching the list again.
     */
    private var statisticsTypeList: MutableList<TaskAnalysisList> = ArrayList()

    /**
     * One dialog per fragment instance; its callbacks are reassigned on each click, so they always
     * write to the current views.
     */
    val cycleDialog: MeetingSelectCycleDialog = MeetingSelectCycleDialog.newInstance()
    /**
     * Selected department ids; the label logic treats an empty list as the whole company. It is
     * passed to the dialog as the preselection and into every request.
     */
    val departIdList = arrayListOf<String>()
    override fun getContentView(): View {
        // Inflated here so that the binding already exists when initView runs.
        binding = FragmentCompanyStatisticsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // If userInfo or the cycle object is null, toString on the null value gives the
        // four-letter text "null", not an empty string, and that text is what gets sent.
        userId = MyApplication.getInstance().userPojo.userInfo?.id.toString()
        companyId = MyApplication.getInstance().userPojo.userInfo?.companyId.toString()
        cycleId = MyApplication.getInstance().one?.id.toString()
        cycleInfoId = MyApplication.getInstance().two?.id.toString()

        // The chart fields are lateinit, so no set* method may run before these lookups.
        chart0krNotFill = rootView.findViewById(R.id.chart_okr_not_fill)
        chartTaskPrincipal = rootView.findViewById(R.id.chart_okr_task_principal)
        chartTaskContrast = rootView.findViewById(R.id.chart_okr_task_contrast)
        chartOkrLowQuality = rootView.findViewById(R.id.chart_okr_low_quality)
        chartOkrProgress = rootView.findViewById(R.id.chart_okr_progress)
        chartOkrProgressUpdate = rootView.findViewById(R.id.chart_okr_progress_update)
        chartOkrRiskDistribution = rootView.findViewById(R.id.chart_okr_risk_distribution)
        // Shows the cycle names taken from the same application objects that supplied the ids,
        // with an empty label when either is missing.
        binding?.tvSmallCycleStatistics?.text = MyApplication.getInstance().two?.name ?: ""
        binding?.tvBigCycleStatistics?.text = MyApplication.getInstance().one?.name ?: ""

        // Observers are registered before getChartData so that the report list reply is not
        // missed.
        initClickListener()
        initObserve()
        // 获取报告基础信息
        getChartData()
    }

    private fun initClickListener() {
        binding?.apply {
            llCompanyStatistics.setOnClickListener {
                // The dialog is created fresh on each click and opens with the current department
                // ids preselected.
                val defineVisibleDialog = DefineVisibleDialog.getInstance(
                    1,
                    null,
                    departIdList
                )
                // The id list is rebuilt from the selection before the label changes and the
                // reports are re-queried, so the new requests carry the new filter.
                defineVisibleDialog.callback = { departs ->
                    departIdList.clear()
                    departIdList.addAll(departs.map { it.id })
                    when (departs.size) {
                        0 -> {
                            tvCompanyStatistics.text = "全公司"
                        }
                        1 -> {
                            tvCompanyStatistics.text = departs[0].name
                        }
                        else -> {
                            // For example, three departments with the first named Sales show
                            // "Sales等3个部门".
                            tvCompanyStatistics.text =
                                departs[0].name + "等" + departs.size + "个部门"
                        }
                    }
                    initTypeData()
                }
                defineVisibleDialog.show(parentFragmentManager)
            }

            llCycleStatistics.setOnClickListener {
                // Choosing a small cycle replaces both cycle ids and re-queries every report with
                // them.
                cycleDialog.selectCallback = { item ->
                    tvSmallCycleStatistics.text = item.name
                    cycleInfoId = item.id.toString()
                    cycleId = item.cycleId.toString()
                    initTypeData()
                }
                // Picking a big cycle only updates its label; the ids and the data change only
                // through selectCallback.
                cycleDialog.callback = { bigCycle -> tvBigCycleStatistics.text = bigCycle.name }
                cycleDialog.show(parentFragmentManager)
            }
            // A refresh fetches the report list again, and the list observer then re-queries every
            // report; the spinner is stopped in that observer.
            smartLayout.setOnRefreshListener { getChartData() }
        }
    }


    private fun getChartData() {
        analysisVm.getAnalysisReportList(userId, companyId)
    }

    /**
     * Walks the stored report list, and for each identification it recognises it sets that
     * section's title and sends a request built from the report id and the current filter fields.
     * Identifications with no branch are skipped, and an empty list sends nothing. Results do not
     * come back here but arrive through the observers in initObserve.
     */
    fun initTypeData() {
        binding?.apply {
            for (i in statisticsTypeList) {
                when (i.identification) {
                    "okrView" -> {
                        tvOkrView.text = i.title
                        // Every branch builds the same model and differs only in the
                        // identification string and the AnalysisVm method it calls.
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrView"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrView(project)
                    }
                    "okrNotFill" -> {
                        tvOkrNotFill.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrNotFill"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrNotFill(project)
                    }
                    "okrLowQuality" -> {
                        tvOkrLowQuality.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrLowQuality"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrLowQuality(project)
                    }
                    "okrProgress" -> {
                        tvOkrProgress.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrProgress"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrProgress(project)
                    }
                    "okrRiskDistribution" -> {
                        tvOkrRiskDistribution.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrRiskDistribution"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrRiskDistribution(project)
                    }
                    "okrProgressUpdate" -> {
                        tvOkrProgressUpdate.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrProgressUpdate"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrProgressUpdate(project)
                    }
                    "okrTaskView" -> {
                        tvTaskView.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrTaskView"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrTaskView(project)
                    }
                    "okrTaskPrincipal" -> {
                        tvOkrTaskPrincipal.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrTaskPrincipal"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }

                        analysisVm.getOkrPrincipal(project)
                    }
                    "okrtTaskContrast" -> {
                        tvOkrTaskContrast.text = i.title
                        val project = AnalysisCompanyModel().apply {
                            id = i.id.toString()
                            identification = "okrtTaskContrast"
                            this.userId = this@FragmentCompanyStatistics.userId
                            this.companyId = this@FragmentCompanyStatistics.companyId
                            this.cycleInfoId = this@FragmentCompanyStatistics.cycleInfoId
                            this.cycleId = this@FragmentCompanyStatistics.cycleId
                            this.departListId = departIdList
                        }
                        analysisVm.getOkrContrast(project)
                    }
                }
            }
        }
    }

    private fun initObserve() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to a dead binding.
        analysisVm.analysisList.observe(viewLifecycleOwner) { data ->
            binding?.smartLayout?.finishRefresh()
            // Clears before adding so that the new list replaces the old one instead of adding to
            // it.
            statisticsTypeList.clear()
            statisticsTypeList.addAll(data)
            initTypeData()
        }

        // Each report has its own LiveData and setter, so results may arrive in any order and only
        // redraw their own section.
        analysisVm.okrView.observe(viewLifecycleOwner) { data ->
            setOkrView(data)
        }
        analysisVm.okrNotFill.observe(viewLifecycleOwner) { data ->
            setOkrNotFill(data)
        }
        analysisVm.okrLowQuality.observe(viewLifecycleOwner) { data ->
            setOkrLowQuality(data)
        }
        analysisVm.okrProgress.observe(viewLifecycleOwner) { data ->
            setOkrProgress(data)
        }
        analysisVm.okrRiskDistribution.observe(viewLifecycleOwner) { data ->
            setOkrRiskDistribution(data)
        }
        analysisVm.okrProgressUpdate.observe(viewLifecycleOwner) { data ->
            setOkrProgressUpdate(data)
        }
        analysisVm.okrTaskView.observe(viewLifecycleOwner) { data ->
            setOkrTaskView(data)
        }
        analysisVm.okrTaskPrincipal.observe(viewLifecycleOwner) { data ->
            setOkrTaskPrincipal(data)
        }
        analysisVm.okrTaskContrast.observe(viewLifecycleOwner) { data ->
            setOkrTaskContrast(data)
        }

        /**
         * 加载的内容状态
         */
        analysisVm.state.observe(viewLifecycleOwner) { data: ApiState.State ->
            data.status?.toInt()
        }
    }


    //OKR观点
    private fun setOkrView(data: ProjectStatisticalAnalysisData?) {
        // A new adapter is built from the rows on each result and replaces the previous one; the
        // same adapter class serves the task view under a different tag.
        val okrViewAdapter by lazy {
            OkrViewAdapter(
                requireContext(),
                data?.graphData?.rows,
                "okrView"
            )
        }
        binding?.rvOkrView?.adapter = okrViewAdapter
    }

    //本周暂未填写OKR的人员
    private fun setOkrNotFill(data: ProjectStatisticalAnalysisData?) {
        // A fresh manager wraps the same chart view on each call, so each result redraws the chart
        // completely.
        val info by lazy { BarChartManager(chart0krNotFill) }
        val values = arrayListOf<BarEntry>()
        val list = arrayListOf<String>()
        // A null data, graphData or rows, like an empty rows list, draws an empty chart.
        val rows = data?.graphData?.rows ?: run { info.showBarChart(list, values, "未填写人数"); return }
        // Row layout: column 0 is the label, column 2 the count and column 3 is attached to the
        // bar as data. For example, the row ["Sales", _, "4", names] gives the bar (0f, 4f)
        // labelled Sales.
        for (item in 0 until rows.size) {
            val state = rows[item][2].toFloat()
            val users = rows[item][3]
            values.add(BarEntry(item.toFloat(), state, users))
            list.add(rows[item][0])
        }
        info.showBarChart(list, values, "未填写人数")
    }

    //低质量OKR项数统计
    private fun setOkrLowQuality(data: StatisticalAnalysisData?) {
        val info by lazy { BarChartManager(chartOkrLowQuality) }
        val values = arrayListOf<BarEntry>()
        val list = arrayListOf<String>()
        val rows = data?.graphData?.rows!!
        // These results are nested one level deeper: the bars come from the second element,
        // rows[1], where each entry holds a label in column 0 and a count in column 1.
        for (index in 0 until rows[1].size) {
            val state = rows[1][index][1].toFloat()
            values.add(BarEntry(index.toFloat(), state))
            list.add(rows[1][index][0])
        }
        info.showBarChart(list, values, "数量")
    }

    //OKR进度折线图
    private fun setOkrProgress(data: ProjectStatisticalAnalysisData?) {
        val info by lazy { LineChartManager(chartOkrProgress) }
        val xValues: ArrayList<String> = ArrayList()
        //获取对应的数据
        val data1: MutableList<Float> = ArrayList()
        val data2: MutableList<Float> = ArrayList()
        val data3 = ArrayList<Float>()
        val yValue = ArrayList<Float>()
        val yValues: MutableList<List<Float>> = ArrayList()
        val yL: MutableList<ProgressData> = ArrayList()
        val list = ArrayList<String>()
        val colors = ArrayList<Int>()
        // Each row is [xLabel, normal baseline, off baseline, warning baseline, actual value, date
        // range, status]. The actual value is used both as the plotted value and as text in
        // ProgressData.
        val rows = data?.graphData?.rows!!
        for (item in 0 until rows.size) {
            xValues.add(rows[item][0])
            data1.add(rows[item][1].toFloat())
            data2.add(rows[item][2].toFloat())
            data3.add(rows[item][3].toFloat())
            yValue.add(rows[item][4].toFloat())

            val progressData = ProgressData()
            progressData.actualValue = rows[item][4]
            progressData.startEndDate = rows[item][5]
            progressData.status = rows[item][6]
            yL.add(progressData)
        }

        // The series order must match the legend labels and the colors below, index by index.
        yValues.add(data1)
        yValues.add(data2)
        yValues.add(data3)
        list.add("正常进度基准线")
        list.add("未在进度基准线")
        list.add("预警基准线")

        // The colors belong to the three baseline series in the same order.
        colors.add(Color.parseColor("#3a78f6"))
        colors.add(Color.parseColor("#ed2e7e"))
        colors.add(Color.parseColor("#FF9900"))

        info.showLineChart(xValues, yValues, list, colors, yL, yValue)
    }

    //OKR风险分布
    private fun setOkrRiskDistribution(data: ProjectStatisticalAnalysisData?) {
        val info by lazy { BarChartManager(chartOkrRiskDistribution) }
        val values = arrayListOf<BarEntry>()
        val list = arrayListOf<String>()
        val rows = data?.graphData?.rows!!
        // Each row holds a risk label in column 0 and a task count in column 1, and the row index
        // becomes the x position.
        for (item in 0 until rows.size) {
            val state = rows[item][1].toFloat()
            values.add(BarEntry(item.toFloat(), state))
            list.add(rows[item][0])
        }
        info.showBarChart(list, values, "任务数")
    }

    //OKR进展更新情况
    private fun setOkrProgressUpdate(data: StatisticalAnalysisData?) {
        val info by lazy { BarChartManager(chartOkrProgressUpdate) }
        val values = arrayListOf<BarEntry>()
        val list = arrayListOf<String>()
        val rows = data?.graphData?.rows!!
        // Reads the nested rows[1] in the same way as the low-quality chart, with a label in
        // column 0 and a count in column 1.
        for (index in 0 until rows[1].size) {
            val state = rows[1][index][1].toFloat()
            values.add(BarEntry(index.toFloat(), state))
            list.add(rows[1][index][0])
        }
        info.showBarChart(list, values, "从未更新")
    }

    // OKR任务分布
    private fun setOkrTaskView(data: ProjectStatisticalAnalysisData?) {
        val okrViewAdapter by lazy {
            OkrViewAdapter(
                requireContext(),
                data?.graphData?.rows,
                "okrTaskView"
            )
        }
        binding?.rvTaskView?.adapter = okrViewAdapter
    }

    //OKR负责人任务分布
    private fun setOkrTaskPrincipal(data: ProjectStatisticalAnalysisData?) {
        val info by lazy { PieChartManager(chartTaskPrincipal) }
        val values = arrayListOf<PieEntry>()
        val colors = arrayListOf<Int>()
        val rows = data?.graphData?.rows!!
        var numb = 0
        // The first pass adds up all counts so that each slice can carry the total; column 1 is
        // trimmed and parsed as an Int here.
        for (index in 0 until rows.size) {
            val trim = rows[index][1].trim().toInt()
            numb += trim
        }

        for (item in 0 until rows.size) {
            val state = rows[item][1].toFloat()
            val name = rows[item][0]
            // For example, counts 2 and 3 give numb 5, and each entry carries its own value (2f or
            // 3f) together with the total of 5.
            values.add(JrPieEntry(state, TextUtil.formatString(name), numb))
        }
        // The color list is requested with the slice count, so there is one color per entry.
        val allColor = ColorUtil.getAllColor(values.size)
        colors.addAll(allColor)
        info.showRingPieChart(values, colors)
    }

    //OKR目标差异统计
    private fun setOkrTaskContrast(data: ProjectStatisticalAnalysisData) {
        val info by lazy { LineChartManager(chartTaskContrast) }
        // This chart uses the manager overload that takes the whole graphData rather than lists
        // built here.
        info.showLineChart(data.graphData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references while the fragment instance may live on; a new binding is
        // inflated if the view is created again.
        binding = null
    }
}
