/*
 * Shows a two-column grid of OKR task figures for one cycle and a set of departments. The host
 * calls setData first, which stores the activity and cycle, seeds the department filter from the
 * signed-in user's role, then loads. The cycle and department pickers each replace their part of
 * the shared filter (cycleInfo or departIdList) and reload. Each load builds a request from that
 * state, runs it off the main thread and hands the rows to the adapter.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ViewWbOkrOverviewBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.WbRequestOverviewModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.main.workbench.adapter.WbTaskOverviewAdapter
import com.torromex.okrt.android.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbTaskOverview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewWbOkrOverviewBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: WbTaskOverviewAdapter by lazy {
        WbTaskOverviewAdapter()
    }
    var currentRole: WorkbenchRoleModel? = null
    var currentBigCycle: MainBigCyclerDataBean? = null
    var cycleInfo: CycleInfo? = null
    /**
     * Both click handlers use it with !!, so setData must run before either button is tapped.
     */
    var activity: FragmentActivity? = null
    var callback: ((Int?, Int?) -> Unit)? = null
    /**
     * Read once when the view is built, so later changes to the application's user are not seen
     * here.
     */
    val userInfo = MyApplication.getInstance().userPojo?.userInfo
    init {
        initView()
    }

    private fun initView() {
        binding.tvName.text = "任务概览"
        binding.rvItems.layoutManager = GridLayoutManager(context, 2)
        binding.rvItems.adapter = adapter
        binding.tvSelectCycle.setOnClickListener {
            val cycleDialog = MeetingSelectCycleDialog.newInstance()
            // A new cycle replaces cycleInfo and reloads with the department filter unchanged.
            cycleDialog.selectCallback = {
                cycleInfo = it
                loadData()
            }
            cycleDialog.show(activity!!.supportFragmentManager)
        }
        binding.tvSelectDepart.setOnClickListener {
            // The dialog's starting department is "-1" for super admins and the user's own
            // department otherwise.
            val dialog = if (userInfo?.isSuperAdmin==1) {//是否是超级管理员
                //公司管理员
                DefineVisibleDialog.getInstance(1,"-1", departIdList)
            } else if(userInfo?.isPrincipal==1) {
                DefineVisibleDialog.getInstance(1,userInfo?.departId?:"-1", departIdList)
            } else {
                //普通人员
                DefineVisibleDialog.getInstance(1,userInfo?.departId?:"-1", departIdList)
            }
            // The picked departments overwrite departIdList; an empty pick falls back to the
            // setData defaults: no ids for super admins, the user's own department for everyone
            // else.
            dialog.callback = {
                departIdList.clear()
                departIdList.addAll(it.map { it.id })
                if (it.size > 0) {
                    // One pick shows its name; for example, three picks show the first name plus
                    // the count 3.
                    binding.tvSelectDepart.text = if (it.size == 1) it[0].name else it[0].name + "等${it.size}个部门"
                } else {
                    if (userInfo?.isSuperAdmin==1) {//是否是超级管理员
                        //公司管理员
                        binding.tvSelectDepart.text=  userInfo?.companyName
                    } else if(userInfo?.isPrincipal==1) {
                        departIdList.add(userInfo?.departId.toString())
                        binding.tvSelectDepart.text= userInfo?.departName
                    } else {
                        departIdList.add(userInfo?.departId.toString())
                        binding.tvSelectDepart.text= userInfo?.departName
                    }
                }
                loadData()
            }
            dialog.show(activity!!.supportFragmentManager)
        }
    }

    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchRoleModel, bigCycle: MainBigCyclerDataBean?, twoCycle: CycleInfo?) {
        this.activity = activity
        currentRole = workbenchRoleModel
        currentBigCycle = bigCycle
        cycleInfo = twoCycle
        // Cleared so a repeated setData call drops earlier picks; super admins start with no
        // department ids.
        departIdList.clear()
        if (userInfo?.isSuperAdmin==1) {//是否是超级管理员
            //公司管理员
            binding.tvSelectDepart.text=  userInfo?.companyName
        } else if(userInfo?.isPrincipal==1) {
            departIdList.add(userInfo?.departId.toString())
            binding.tvSelectDepart.text= userInfo?.departName
        } else {
            departIdList.add(userInfo?.departId.toString())
            binding.tvSelectDepart.text= userInfo?.departName
        }
        loadData()
    }

    /**
     * Initialized after the init block, so it is read only inside click callbacks and later calls,
     * never during construction.
     */
    private val departIdList = ArrayList<String>()
    private fun loadData() {
        binding.tvSelectCycle.text = cycleInfo?.name
        val request = WbRequestOverviewModel()
        request.companyId = userInfo?.companyId.toString()
        request.userId = userInfo?.id.toString()
        request.identification = "okrTaskView"
        request.cycleId = cycleInfo?.cycleId.toString()
        request.cycleInfoId = cycleInfo?.id.toString()
        request.departListId = departIdList
        CoroutineScope(Dispatchers.IO).launch {
            // With LAZY start the call begins only at await; it runs in GlobalScope, so it is not
            // a child of the outer IO scope.
            val resultDeferred = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWbOverviewContent(request)
            }
            // Any exception from the call shows a generic toast on the main thread and ends this
            // load without touching the adapter.
            val result = try {
                resultDeferred.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取任务概述出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                //切换到主线程
                result.let {
                    // On success the rows replace the adapter's list; if data, graphData or rows
                    // is null the grid keeps its old contents. On failure the server message is
                    // shown, or the generic text when it is null.
                    if (it.isSuccess) {
                        it.data?.graphData?.rows?.let {
                            adapter.setList(it)
                        }
                    } else {
                        ToastUtils.showToastShort(context, it.message?:"获取任务概述出错")
                    }
                }
            }
        }
    }
}
