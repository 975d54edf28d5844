/*
 * Shows a project's statistics screen: it first asks ProjectVM for the list of available analysis
 * types, then requests one dataset per recognised type and draws each result into its chart, list
 * or progress view. initView looks up the chart views, issues the type-list request and registers
 * every observer. When the type list arrives, it is appended to statisticsTypeList and initData
 * fans out the per-type requests, each tagged with userId, companyId and projectId. Each observer
 * hands its value to one set… method, which builds a fresh chart manager around the stored chart
 * view or writes into the binding.
 */
package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentProjectStatisticsBinding
import com.torromex.okrt.android.pojo.ColorDataList
import com.torromex.okrt.android.pojo.PSAWorkHour
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysis
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.TaskAnalysisList
import com.torromex.okrt.android.ui.adapter.TaskOverviewAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.ColorUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.view.BarChartManager
import com.torromex.okrt.android.view.JrPieEntry
import com.torromex.okrt.android.view.LineChartManager
import com.torromex.okrt.android.view.PieChartManager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

/**
 * 项目统计分析页面
 */
class ProjectDetailStatisticsFragment : BaseFragment() {

    /**
     * Created in getContentView and cleared in onDestroyView; every use goes through ?. so updates
     * that arrive with no view are skipped.
     */
    private var binding: FragmentProjectStatisticsBinding? = null

    /**
     * 任务完成情况看板
     */
    private var chartTaskComplete: PieChart? = null

    /**
     * 各成员完成任务数统计看板
     */
    private var chartTaskCompleteNum: BarChart? = null

    /**
     * 累计逾期看板
     */
    private var chartTaskOverdueNum: BarChart? = null

    /**
     * 计划vs实际任务数看板
     */
    private var chartTaskContrast: LineChart? = null

    /**
     * 任务负责人（按完成数量排序）
     */
    private var chartTaskStay: BarChart? = null

    /**
     * 各成员任务数 环形图
     */
    private var chartTaskPrincipal: PieChart? = null

    /**
     * 外部获取
     */
    var projectId = ""
    /**
     * Scoped to this fragment through ViewModelProvider(this) and built on first access, so the
     * same ProjectVM serves every request and observer below.
     */
    val projectVM by lazy { ViewModelProvider(this)[ProjectVM::class.java] }
    var userId = ""
    var companyId = ""

    /**
     * 接口返回图形类型
     */
    var statisticsTypeList: MutableList<TaskAnalysisList> = mutableListOf()

    /**
     * 任务概览 数据
     */
    var colorOverviewList: MutableList<ColorDataList> = mutableListOf()

    /**
     * 参数
     */
    companion object {
        const val PROJECTID = "projectId"

        // Stores the id in the arguments bundle rather than a field, so it can be read back in
        // onCreate when the fragment is recreated.
        fun newInstance(projectId: String): ProjectDetailStatisticsFragment {
            val fragment = ProjectDetailStatisticsFragment()
            val args = Bundle()
            args.putString(PROJECTID, projectId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The root returned here is the rootView that initView later searches for the chart views.
     */
    override fun getContentView(): View? {
        binding = FragmentProjectStatisticsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves projectId empty, and that empty value is still sent with every
        // request.
        projectId = arguments?.getString(PROJECTID) ?: ""
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Kotlin's toString() on a null receiver gives the text "null", so a missing userInfo
        // yields that text rather than an empty id.
        userId = MyApplication.getInstance().userPojo.userInfo?.id.toString()
        companyId = MyApplication.getInstance().userPojo.userInfo?.companyId.toString()

        //初始化
        chartTaskOverdueNum = rootView.findViewById(R.id.chart_task_overdue_num)
        // These fields must be set before any observer fires, because each setter wraps the stored
        // chart in a new chart manager.
        chartTaskComplete = rootView.findViewById(R.id.chart_task_complete)
        chartTaskCompleteNum = rootView.findViewById(R.id.chart_task_complete_num)
        chartTaskPrincipal = rootView.findViewById(R.id.chart_task_principal)
        chartTaskStay = rootView.findViewById(R.id.chart_task_stay)
        chartTaskContrast = rootView.findViewById(R.id.chart_task_contrast)


        //获取数据  统计分析列表
        projectVM.getAnalysisReportList(userId, companyId)

        // Registered after the request is issued; a LiveData observer still gets the latest value
        // once the view lifecycle is active.
        initObserve()
    }

    /**
     * Sends one request per listed type, matched on identification; types with no branch are
     * ignored, and a type listed twice is requested twice. For example, an entry with id 5 and
     * identification "projTaskStay" calls getProjTaskStay("5", "projTaskStay", …).
     */
    private fun initData() {
       statisticsTypeList .forEach {
           when (it.identification) {
               "projTaskOverview" -> {//任务概览
                   projectVM.getProjTaskOverview(it.id.toString(), "projTaskOverview", userId, companyId,projectId)
               }
               "projTaskCompleteProportion" -> {//任务完成情况
                   projectVM.getProjTaskCompletePro(it.id.toString(), "projTaskCompleteProportion", userId, companyId,projectId)
               }
               "projTaskCompleteNum" -> {//各成员完成任务数
                   projectVM.getProjTaskCompleteNum(it.id.toString(), "projTaskCompleteNum", userId, companyId,projectId)
               }
               "projTaskOverdueNum" -> {//累计逾期
                   projectVM.getProjTaskOverdueNum(it.id.toString(), "projTaskOverdueNum", userId, companyId,projectId)
               }
               "projTaskPrincipal" -> {//各成员任务数
                   projectVM.getProjTaskPrincipal(it.id.toString(), "projTaskPrincipal", userId, companyId,projectId)
               }
               "projTaskStay" -> {//任务负责人（按完成数量排序）
                   projectVM.getProjTaskStay(it.id.toString(), "projTaskStay", userId, companyId,projectId)
               }
               "projTaskContrast" -> {//计划vs实际
                   projectVM.getProjTaskContrast(it.id.toString(), "projTaskContrast", userId, companyId,projectId)
               }
               "projTaskWorkHours" -> {//项目工时概览
                   // Passes the entry's own identification, which equals "projTaskWorkHours"
                   // because this branch matched.
                   projectVM.getProjectWorkTimeOverview(it.id.toString(), it.identification.toString(), userId, companyId, projectId)
               }
           }
       }
    }

    private fun initObserve() {
        // Entries are appended and never cleared, so each emission re-runs initData over every
        // type gathered so far, including earlier ones.
        projectVM.analysisList.observe(viewLifecycleOwner) {
            statisticsTypeList.addAll(it)
            initData()
        }

        projectVM.projectWorkTimeOverview.observe(viewLifecycleOwner) {
            setWorkTimeOverview(it)
        }

        projectVM.projTaskOverview.observe(viewLifecycleOwner) {
           setTaskOverview(it)
        }
        projectVM.projTaskOverdueNum.observe(viewLifecycleOwner) {
            setProjTaskOverdueNum(it)
        }
        projectVM.projTaskCompletePro.observe(viewLifecycleOwner) {
            setTaskCompletePro(it)
        }
        projectVM.projTaskCompleteNum.observe(viewLifecycleOwner) {
            setProjTaskCompleteNum(it)
        }
        projectVM.projTaskPrincipal.observe(viewLifecycleOwner) {
            setProjTaskPrincipal(it)
        }

        projectVM.projTaskStay.observe(viewLifecycleOwner) {
            setProjTaskStay(it)
        }

        projectVM.projTaskContrast.observe(viewLifecycleOwner) {
            setProjTaskContrast(it)
        }
    }

    /**
     * 项目工时概览
     */
    private fun setWorkTimeOverview(it: PSAWorkHour?) {
        // Here rows is read as a single object with hour and count fields, not as a list.
        val team = it?.graphData?.rows
        team?.let { item->
            binding?.apply {
                tvPlanTime.text = item.expectHours.toString()
                tvWorkTime.text = item.actualHours.toString()
                tvLastTime.text = item.expectRemainedHours.toString()

                // Each count pair is split over two views, for example "3/" and "8".
                tvPersonNum1.text = item.actualUserCount.toString() + "/"
                tvPersonNum2.text = item.totalUserCount.toString()

                tvTaskNum1.text = item.actualTaskCount.toString() + "/"
                tvTaskNum2.text = item.totalTaskCount.toString()

                // The percentage uses integer division before conversion, so 2 of 3 users gives
                // 200 / 3 = 66, then 66.0; a zero total is handled first to avoid dividing by
                // zero.
                if (item.totalUserCount == 0) {
                    pgPerson.percent = 0F
                } else {
                    pgPerson.percent = ((item.actualUserCount ?: 0) * 100 / (item.totalUserCount ?: 1)).toFloat()
                }

                if (item.totalTaskCount == 0) {
                    pgTask.percent = 0F
                } else {
                    pgTask.percent = ((item.actualTaskCount ?: 0) * 100 / (item.totalTaskCount ?: 1)).toFloat()
                }

            }
        }

    }

    /**
     * 任务概览
     */
    private fun setTaskOverview(it: ProjectStatisticalAnalysis?) {
        // A new adapter is built from rows on every emission, and the cols list is then supplied
        // through setList.
        val adapter = TaskOverviewAdapter(it?.graphData?.rows)
        binding?.rvTaskOverview?.adapter = adapter
        // Cleared before refilling so a repeated emission does not stack old columns onto new
        // ones.
        colorOverviewList.clear()
        if (it?.graphData?.cols?.isNotEmpty() == true) {
            colorOverviewList.addAll(it.graphData?.cols!!)
        }
        adapter.setList(colorOverviewList)
    }

    /**
     * 累计逾期
     */
    private fun setProjTaskOverdueNum(it: ProjectStatisticalAnalysis?) {
        // Hands rows over unchecked, so how null or empty rows are drawn is left to
        // BarChartManager.
        val chartManager = BarChartManager(chartTaskOverdueNum)
        chartManager.showBarChart(it?.graphData?.rows)
    }

    /**
     * 项目任务 完成情况
     */
    private fun setTaskCompletePro(it: ProjectStatisticalAnalysis?){
        val entries: MutableList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>()
        // Requires rows to hold at least one entry whose finishCount, noFinishCount and taskCount
        // are all non-null; otherwise the chart is left untouched. Each slice carries taskCount as
        // its total.
        val row = it?.graphData?.rows?.firstOrNull() ?: return
        val finishCount = row.finishCount ?: return
        val noFinishCount = row.noFinishCount ?: return
        val taskCount = row.taskCount ?: return
        // Two slices share taskCount as their total; finishCount 3, noFinishCount 7 and taskCount
        // 10 give slices 3 of 10 and 7 of 10. The first color is listed with the first entry and
        // the second with the second, matching them by position.
        entries.add(JrPieEntry(finishCount.toFloat(), "已完成", taskCount))
        entries.add(JrPieEntry(noFinishCount.toFloat(), "未完成", taskCount))
        colors.add(Color.parseColor("#08BA89"))
        colors.add(Color.parseColor("#3A78F6"))
        val chartManager = PieChartManager(chartTaskComplete)
        chartManager.showRingPieChart(entries, colors)
    }

    /**
     * 各成员完成任务数 chart_task_complete_num
     */
    private fun setProjTaskCompleteNum(it: ProjectStatisticalAnalysis?){
        val barChartManager = BarChartManager(chartTaskCompleteNum)
        barChartManager.showBarChart(it?.graphData?.rows)
    }

    /**
     * 项目任务 负责人
     */
    private fun setProjTaskPrincipal(it: ProjectStatisticalAnalysis?){
        val entries: MutableList<PieEntry> = ArrayList()
        val colors = java.util.ArrayList<Int>()
        // The total for each slice is the sum of all rows' taskCount; rows of 4 and 6 give 10, so
        // slices are 4 of 10 and 6 of 10. Every row needs a non-null taskCount, since !! throws on
        // null.
        var allProjTaskNum = 0
        it?.graphData?.rows?.forEach { item->
            allProjTaskNum += item.taskCount!!
        }
        it?.graphData?.rows?.forEach { item->
            entries.add(JrPieEntry(item.taskCount!!.toFloat(), TextUtil.formatString(item.userName), allProjTaskNum))
        }

        // Asks for as many colors as there are slices, keeping the two lists the same length.
        colors.addAll(ColorUtil.getAllColor(entries.size))
        val chartManager = PieChartManager(chartTaskPrincipal)
        chartManager.showRingPieChart(entries, colors)
    }

    /**
     * 任务负责人（按完成数量排序）
     * chart_task_stay
     */
    private fun setProjTaskStay(data: ProjectStatisticalAnalysisData){
        // Unlike the other setters, this takes a non-null data object, and the chart is drawn only
        // when its rows are non-empty.
        val barChartManager = BarChartManager(chartTaskStay)
        val graphDataTo = data.graphData
        // A null or empty rows leaves the chart untouched.
        if (graphDataTo != null && (graphDataTo.rows?.size ?: 0) > 0) {
            barChartManager.showStakedBarChart(graphDataTo)
        }
    }

    /**
     * 计划vs实际任务数
     * chart_task_contrast
     */
    private fun setProjTaskContrast(data: ProjectStatisticalAnalysisData){
        // No null or empty check is made here; graphData goes straight to showLineChart.
        val lineChart = LineChartManager(chartTaskContrast)
        val graphDataTo = data.graphData
        lineChart.showLineChart(graphDataTo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the view is gone while the fragment may live on; later emissions then
        // skip the binding updates.
        binding = null
    }

}
