/*
 * Shows a ring pie chart built from the rows returned by the "okrTaskPrincipal" overview request,
 * for one cycle and a set of departments. setData must run first: it stores the host activity and
 * cycles, seeds the department list from the user's role and loads data. The cycle and department
 * dialogs rewrite the shared cycleInfo and departIdList and reload. loadData fetches on the IO
 * dispatcher and hands results back on the main thread to setOkrTaskPrincipal, which builds the
 * chart.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ViewWbOkrTaskPrincipalBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.WbRequestOverviewModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.util.ColorUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.JrPieEntry
import com.torromex.okrt.android.view.PieChartManager
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbOkrTaskPrincipal : ConstraintLayout {
    /**
     * Read once when the view is built, so it reflects the user at inflation time; every branch
     * below checks it for null before using its fields directly.
     */
    val userInfo = MyApplication.getInstance().userPojo?.userInfo
    private val binding: ViewWbOkrTaskPrincipalBinding
    /**
     * Department ids sent with each request; setData, the department dialog's callback and
     * loadData all share this one list.
     */
    private val departIdList = ArrayList<String>()
    var activity:FragmentActivity? = null
    var currentRole:WorkbenchRoleModel? = null
    var currentBigCycle:MainBigCyclerDataBean? = null
    var cycleInfo:CycleInfo? = null
    var callback:((Int,Int)->Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewWbOkrTaskPrincipalBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding.apply {

            tvName.text = "任务责任人分布"

            tvSelectCycle.setOnClickListener {
                val dialog = MeetingSelectCycleDialog.newInstance()
                dialog.selectCallback = {
                    cycleInfo = it
                    loadData()
                }
                // The activity is only set by setData, so a click before setData throws here.
                dialog.show(activity!!.supportFragmentManager)
            }
            tvSelectDepart.setOnClickListener {
                // A super admin opens the dialog with "-1" as the department argument. Other users
                // pass their own departId, or "-1" when it is null. The current selection is
                // passed in as well.
                var dialog = if (userInfo?.isSuperAdmin == 1 && userInfo != null) {
                    DefineVisibleDialog.getInstance(1, "-1", departIdList)
                } else {
                    if (userInfo?.isPrincipal == 1 && userInfo != null) {
                        DefineVisibleDialog.getInstance(
                            1,
                            userInfo.let { it.departId } ?: "-1",
                            departIdList
                        )
                    } else {
                        DefineVisibleDialog.getInstance(
                            1,
                            userInfo?.let { it.departId } ?: "-1",
                            departIdList
                        )
                    }
                }
                // The selection replaces the list. An empty selection falls back to the same
                // role-based default that setData applies, so a reload always follows.
                dialog.callback = {
                    departIdList.clear()
                    departIdList.addAll(it.map { it.id })
                    if (it.size > 0) {
                        // One department shows its own name; three shows the first name followed
                        // by "等3个部门".
                        tvSelectDepart.text = if (it.size == 1) {
                            it[0].name
                        } else {
                            "${it[0].name}等${it.size}个部门"
                        }
                        loadData()
                    } else {
                        if (userInfo?.isSuperAdmin == 1 && userInfo != null) {
                            tvSelectDepart.text = userInfo.companyName
                        } else {
                            if (userInfo?.isPrincipal == 1 && userInfo != null) {
                                departIdList.add(userInfo.departId.toString())
                                tvSelectDepart.text = userInfo.departName
                            } else {
                                departIdList.add(userInfo?.departId.toString())
                                tvSelectDepart.text = userInfo?.departName
                            }
                        }
                        loadData()
                    }
                }
                dialog.show(activity!!.supportFragmentManager)
            }
        }
    }

    /**
     * Entry point for the host: it replaces all state and reloads, so calling it again resets any
     * department chosen in the dialog.
     */
    fun setData(activity: FragmentActivity,workbenchRoleModel: WorkbenchRoleModel,bigCycle:MainBigCyclerDataBean?,twoCycle:CycleInfo?){
        this.activity = activity
        this.currentRole = workbenchRoleModel
        this.currentBigCycle = bigCycle
        this.cycleInfo = twoCycle
        // Cleared before reseeding so repeated calls do not pile up ids; for a super admin the
        // list stays empty and only the company name is shown.
        departIdList.clear()
        if (userInfo?.isSuperAdmin == 1 && userInfo != null) {
            binding.tvSelectDepart.text = userInfo.companyName
        } else {
            if (userInfo?.isPrincipal == 1 && userInfo != null) {
                departIdList.add(userInfo.departId.toString())
                binding.tvSelectDepart.text = userInfo.departName
            } else {
                departIdList.add(userInfo?.departId.toString())
                binding.tvSelectDepart.text = userInfo?.departName
            }
        }
        loadData()
    }

    private fun loadData() {
        // With no cycle chosen the label is blank.
        binding.tvSelectCycle.text = cycleInfo?.name ?: ""
        val model = WbRequestOverviewModel()
        model.companyId = userInfo?.companyId.toString()
        model.userId = userInfo?.id.toString()
        model.identification = "okrTaskPrincipal"
        model.cycleId = cycleInfo?.cycleId.toString()
        model.cycleInfoId = cycleInfo?.id.toString()
        model.departListId = departIdList
        // The request runs on the IO dispatcher; each call to loadData starts a new one.
        CoroutineScope(Dispatchers.IO).launch {
            // Lazy start means the request begins only when await is called just below.
            val deferred = GlobalScope.async(start = CoroutineStart.LAZY) {
                val service = httpManager.service
                service.getWbOverviewContent(model)
            }
            // Any exception from the request shows a toast on the main thread and ends this
            // coroutine without touching the chart.
            val pojo: BaseResponsePojo<ProjectStatisticalAnalysisData> = try {
                deferred.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取任务责任人分布出错")
                }
                return@launch
            }
            // Chart and toast work must happen on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess()) {
                    // A successful response with null data leaves the chart as it was.
                    if (pojo.data != null) {
                        setOkrTaskPrincipal(pojo.data!!)
                    }
                } else {
                    ToastUtils.showToastShort(context, pojo.message ?: "获取任务责任人分布出错")
                }
            }
        }
    }

    private fun setOkrTaskPrincipal(analysisData: ProjectStatisticalAnalysisData) {

        // A new manager wraps the same chart view on every render.
        val pieChartManager = PieChartManager(binding.okrTaskPrincipal)

        val entries: MutableList<PieEntry> = ArrayList()

        val colorResources: MutableList<Int> = ArrayList()

        val graphData = analysisData.graphData

        val depart = graphData?.rows

        // No rows means the empty-data placeholder is shown, the progress bar is reset to 0 and
        // the chart is hidden.
        if (depart == null || depart.isEmpty()) {
            binding.llNullData.visible()
            binding.progressBar.progress = 0
            binding.okrTaskPrincipal.gone()
        } else {
            binding.llNullData.gone()
            binding.okrTaskPrincipal.visible()
            // 总的目标个数
            var totalTargetCount = 0
            // Each row holds a label at index 0 and a count as text at index 1. For rows ["A","3"]
            // and ["B","5"] the total is 8. A count that is not an integer throws, and nothing
            // here catches it.
            for (i in depart.indices) {
                totalTargetCount += depart[i][1].trim().toInt()
            }
            for (i in depart.indices) {
                // Each entry gets the row's count, the formatted label and the overall total, so
                // with the example above both entries carry 8.
                entries.add(
                    JrPieEntry(
                        depart[i][1].toFloat(),
                        TextUtil.formatString(
                            depart[i][0]
                        ),
                        totalTargetCount
                    )
                )
            }
            // 设置饼状图颜色
            val allColor = ColorUtil.getAllColor(entries.size)

            // ColorUtil is asked for one color per entry, so the color list matches the entries in
            // size and order.
            colorResources.addAll(allColor)
            pieChartManager.showRingPieChart(entries, colorResources)
        }
    }
}
