/*
 * Shows a workbench OKR overview list filtered by a cycle and a set of departments. setData stores
 * the host activity, role and cycles, seeds departIdList from the current user's rights, then
 * calls loadData. Taps on either selector open a dialog whose callback changes cycleInfo or
 * departIdList and reloads. loadData sends the request on the IO dispatcher and fills the adapter
 * on the main thread. setData must run before either selector is tapped, because both dialogs need
 * activity.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ViewWbOkrOverviewBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.WbRequestOverviewModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.main.workbench.adapter.OkrOverviewAdapter
import com.torromex.okrt.android.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 工作台okr概述
 */
class WbOkrOverview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToParent true adds the inflated layout to this view, so binding is
     * ready when init calls initView.
     */
    private val binding = ViewWbOkrOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    var callback: ((Int, Int) -> Unit)? = null

    val adapter: OkrOverviewAdapter by lazy { OkrOverviewAdapter() }
    var currentRole: WorkbenchRoleModel? = null
    /**
     * Read once when the view is built, so a later change to the application's user is not picked
     * up here.
     */
    val userInfo = MyApplication.getInstance().userPojo?.userInfo
    var currentBigCycle: MainBigCyclerDataBean? = null
    var cycleInfo: CycleInfo? = null
    var activity: FragmentActivity? = null

    init {
        initView()
    }

    /**
     * The click listeners read departIdList only when tapped, after construction, even though that
     * field is declared below init.
     */
    private fun initView() {
        binding.rvItems.adapter = adapter
        binding.tvSelectCycle.setOnClickListener {
            val dialog = MeetingSelectCycleDialog.newInstance()
            dialog.selectCallback = {
                cycleInfo = it
                loadData()
            }
            // The non-null assertion throws if setData has not supplied an activity yet.
            dialog.show(activity!!.supportFragmentManager)
        }
        binding.tvSelectDepart.setOnClickListener {
            val dialog: DefineVisibleDialog
            // A super admin passes "-1" as the department scope, while principals and other users
            // pass their own departId, or "-1" when it is null.
            if (userInfo != null && userInfo.isSuperAdmin == 1) {   //管理员有公司全部权限
                dialog = DefineVisibleDialog.getInstance(1, "-1", departIdList)
            } else if (userInfo != null && userInfo.isPrincipal == 1) {
                dialog = DefineVisibleDialog.getInstance(
                    1,
                    userInfo.departId ?: "-1",
                    departIdList
                )
            } else {
                dialog = DefineVisibleDialog.getInstance(
                    1,
                    userInfo?.departId ?: "-1",
                    departIdList
                )
            }
            // The chosen ids replace the list. For example, three departments named A, B and C
            // show "A等3个部门". An empty choice restores the same default as setData.
            dialog.callback = {
                departIdList.clear()
                departIdList.addAll(it.map { it.id })
                if (it.isNotEmpty()) {
                    binding.tvSelectDepart.text =
                        if (it.size == 1) it[0].name else "${it[0].name}等${it.size}个部门"
                } else {
                    // A super admin keeps the list empty and shows the company name, while other
                    // users get their own department added back.
                    if (userInfo != null && userInfo.isSuperAdmin == 1) {   //管理员有公司全部权限
                        binding.tvSelectDepart.text = userInfo.companyName
                    } else if (userInfo != null && userInfo.isPrincipal == 1) {
                        departIdList.add(userInfo.departId.toString())
                        binding.tvSelectDepart.text = userInfo.departName
                    } else {
                        departIdList.add(userInfo?.departId.toString())
                        binding.tvSelectDepart.text = userInfo?.departName
                    }
                }
                loadData()
            }
            dialog.show(activity!!.supportFragmentManager)
        }
    }

    /**
     * 选择部门id
     */
    private val departIdList = ArrayList<String>()

    fun setData(
        activity: FragmentActivity,
        workbenchRoleModel: WorkbenchRoleModel,
        bigCycle: MainBigCyclerDataBean?,
        twoCycle: CycleInfo?
    ) {
        this.activity = activity
        currentRole = workbenchRoleModel
        currentBigCycle = bigCycle
        cycleInfo = twoCycle
        // Cleared first so that repeated setData calls do not pile up ids from earlier roles or
        // cycles.
        departIdList.clear()
        //设置默认部门
        if (userInfo != null && userInfo.isSuperAdmin == 1) {   //管理员有公司全部权限
            binding.tvSelectDepart.text = userInfo.companyName
        } else if (userInfo != null && userInfo.isPrincipal == 1) {
            departIdList.add(userInfo.departId.toString())
            binding.tvSelectDepart.text = userInfo.departName
        } else {
            departIdList.add(userInfo?.departId.toString())
            binding.tvSelectDepart.text = userInfo?.departName
        }
        loadData()
    }

    /**
     * Builds the request from userInfo, the current cycleInfo and departIdList, then replaces the
     * adapter's rows with the result.
     */
    private fun loadData() {
        binding.tvSelectCycle.text = cycleInfo?.name
        val model = WbRequestOverviewModel().apply {
            companyId = userInfo?.companyId.toString()
            userId = userInfo?.id.toString()
            identification = "okrView"
            // A null cycleInfo becomes the string "null" here, because toString is called on the
            // nullable value.
            cycleId = cycleInfo?.cycleId.toString()
            cycleInfoId = cycleInfo?.id.toString()
            departListId = departIdList
        }
        // Each call starts a new coroutine, and nothing here cancels an earlier request.
        CoroutineScope(Dispatchers.IO).launch {
            // The lazy start means the request only begins when await is called just below.
            val async = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWbOverviewContent(model)
            }
            // Any exception from the request is shown as a toast on the main thread, and the
            // coroutine then ends without touching the list.
            val response = try {
                async.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取okr概述出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Only a non-null rows list replaces the adapter data, so a success with missing
                // data keeps the previous items.
                if (response.isSuccess()) {
                    response.data?.let {
                        it.graphData?.let { items ->
                            items.rows?.let {
                                adapter.setList(it)
                            }
                        }
                    }
                } else {
                    // Uses the server message when there is one, otherwise the fixed error text.
                    ToastUtils.showToastShort(
                        context,
                        response.message ?: "获取okr概述出错"
                    )
                }
            }
        }
    }

}
