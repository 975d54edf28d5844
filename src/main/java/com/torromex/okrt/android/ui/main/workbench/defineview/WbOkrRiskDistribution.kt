/*
 * Shows an OKR risk distribution as a ring pie chart for one cycle and a set of departments,
 * fetched from the workbench overview endpoint. setData must run first: it stores the host
 * activity, role and cycles, resets the department filter to the user's role default and triggers
 * the first load. The cycle and department labels open dialogs whose callbacks overwrite cycleInfo
 * or departIdList and reload. Each load builds a request from the current state, calls the service
 * on the IO dispatcher, then switches to Main to draw the chart or show a toast.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.databinding.ViewWbOkrRiskDistributionBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.WbRequestOverviewModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.TextUtil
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

class WbOkrRiskDistribution  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as it is constructed.
     */
    private val binding = ViewWbOkrRiskDistributionBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Dereferenced with !! when either selector is tapped, so setData has to be called before the
     * user can tap them.
     */
    var activity: FragmentActivity? = null
    var cycleInfo : CycleInfo? = null
    var currentBigCycle: MainBigCyclerDataBean?= null
    var callback: ((leftCount:Int,rightCount:Int)->Unit)? = null
    /**
     * Read once when the view is built, so later changes to the application's user are not picked
     * up here.
     */
    val userInfo = MyApplication.getInstance().userPojo?.userInfo
    var currentRole: WorkbenchRoleModel? = null
    /**
     * Department ids sent with every request. For a super admin it stays empty and the label shows
     * the company name; for other users it holds their own department.
     */
    private val departIdList = arrayListOf<String>()

    init {
        initView()
    }

    private fun initView(){
        binding.tvName.text = "OKR风险分布"
        binding.tvSelectCycle.setOnClickListener {
            val cycleDialog = MeetingSelectCycleDialog.newInstance()
            cycleDialog.selectCallback = {
                cycleInfo = it
                loadData()
            }
            cycleDialog.show(activity!!.supportFragmentManager)
        }
        binding.tvSelectDepart.setOnClickListener {
            // The dialog gets "-1" for a super admin and otherwise the user's department id, or
            // "-1" when that is null, together with the current selection.
            val tipDialog = if (userInfo?.isSuperAdmin == 1) {
                DefineVisibleDialog.getInstance(1,"-1",departIdList)
            } else {
                if (userInfo?.isPrincipal == 1) {
                    DefineVisibleDialog.getInstance(1,userInfo?.departId?:"-1",departIdList)
                } else {
                    DefineVisibleDialog.getInstance(1,userInfo?.departId?:"-1",departIdList)
                }
            }
            // Replaces the selection with the chosen ids. One pick shows its name, several show
            // the first name plus the count, and an empty pick falls back to the role default
            // before reloading.
            tipDialog.callback = { list ->
                departIdList.clear()
                departIdList.addAll(list.map { item -> item.id })
                if (list.size>0){
                    val txt = if (list.size == 1){
                        list[0].name
                    } else{
                        "${list[0].name}等${list.size}个部门"
                    }
                    binding.tvSelectDepart.text = txt
                } else {
                    if (userInfo?.isSuperAdmin == 1) {
                        binding.tvSelectDepart.text = userInfo?.companyName
                    } else {
                        if (userInfo?.isPrincipal == 1) {
                            departIdList.add(userInfo?.departId.toString())
                            binding.tvSelectDepart.text = userInfo?.departName
                        } else {
                            departIdList.add(userInfo?.departId.toString())
                            binding.tvSelectDepart.text = userInfo?.departName
                        }
                    }
                }
                loadData()
            }
            tipDialog.show(activity!!.supportFragmentManager)

        }
    }


    /**
     * Replaces any earlier department choice with the role default, so each call starts from the
     * same filter.
     */
    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchRoleModel, bigCycle: MainBigCyclerDataBean?, twoCycle: CycleInfo?){
        this.activity = activity
        currentRole = workbenchRoleModel
        currentBigCycle = bigCycle
        cycleInfo = twoCycle
        departIdList.clear()
        if (userInfo?.isSuperAdmin == 1) {
            binding.tvSelectDepart.text = userInfo.companyName
        } else {
            if (userInfo?.isPrincipal == 1) {
                departIdList.add(userInfo.departId.toString())
                binding.tvSelectDepart.text = userInfo.departName
            } else {
                departIdList.add(userInfo?.departId.toString())
                binding.tvSelectDepart.text = userInfo?.departName
            }
        }
        loadData()
    }

    private fun loadData(){
        // A null cycle shows an empty label, but the request fields below become the text "null",
        // because toString on a null value returns that string.
        binding.tvSelectCycle.text = cycleInfo?.name?:""
        val requestModel = WbRequestOverviewModel().apply {
            companyId = userInfo?.companyId.toString()
            userId = userInfo?.id.toString()
            identification = "okrRiskDistribution"
            cycleId = cycleInfo?.cycleId.toString()
            cycleInfoId = cycleInfo?.id.toString()
            departListId = departIdList
        }

        // With a lazy start, the network call begins only at await, and an exception it throws is
        // caught by the try around await.
        CoroutineScope(Dispatchers.IO).launch {
            val deferred = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWbOverviewContent(requestModel)
            }
            val data = try {
                deferred.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取okr概述出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                // A successful response with null data leaves the chart as it was, while a failure
                // shows the server message or the fallback text.
                if (data.isSuccess) {
                    data.data?.let { info->
                        setOkrProgressStatus(info)
                    }
                } else {
                    ToastUtils.showToastShort(context, data.message ?: "获取okr概述出错")
                }
            }
        }
    }

    /**
     * Each row is a list of strings holding the label at index 0 and the count at index 1.
     */
    private fun setOkrProgressStatus(data: ProjectStatisticalAnalysisData?) {
        // A new manager is made on each call and wraps the same chart view.
        val chartManager = PieChartManager(binding.okrRiskDistribution)
        val pieEntryList: ArrayList<PieEntry> = arrayListOf()
        val colors: ArrayList<Int> = arrayListOf()
        // A missing graphData or rows shows the empty-data placeholder, the same as a zero total.
        val rows = data?.graphData?.rows ?: run {
            binding.llNullData.visible()
            binding.progressBar.progress = 0
            binding.okrRiskDistribution.gone()
            return
        }
        // Sums the trimmed counts. For example, rows ["a","3"] and ["b"," 2"] give a total of 5,
        // and each entry later receives that 5 along with its own value.
        var total = 0
        for (i in rows.indices) {
            total+=rows[i][1].trim().toInt()
        }

        if (total == 0){
            binding.llNullData.visible()
            binding.progressBar.progress = 0
            binding.okrRiskDistribution.gone()
        } else {
            binding.okrRiskDistribution.visible()
            binding.llNullData.gone()
            for (i in rows.indices) {
                pieEntryList.add(JrPieEntry(
                    rows[i][1].toFloat(),
                    TextUtil.formatString(rows[i][0]),
                    total
                ))
            }
            // The four fixed colours are passed in the same order as the entries, so the first row
            // is paired with the first colour.
            colors.add(Color.parseColor("#B3E9BF"))
            colors.add(Color.parseColor("#FFAD33"))
            colors.add(Color.parseColor("#0077FF"))
            colors.add(Color.parseColor("#99C9FF"))
            chartManager.showRingPieChart(pieEntryList, colors)
        }

    }
}
