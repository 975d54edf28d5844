/*
 * Backs a workbench screen by loading OKR, project, warning, task, schedule, role and remind data.
 * Each public function starts a coroutine in viewModelScope, so the work is cancelled when the
 * view model is cleared. It either hands off to a helper with the same purpose or calls
 * httpManager.service itself. Results go to the MutableLiveData fields that the UI observes. The
 * functions that call the service directly report failures through the shared state field. Calls
 * are independent, so their results can arrive in any order.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.GotoRemindGraphData
import com.torromex.okrt.android.pojo.GotoRemindModel
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.RemindDefault
import com.torromex.okrt.android.pojo.RemindSend
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.pojo.WbRoleListModel
import com.torromex.okrt.android.pojo.WbScheduleModel
import com.torromex.okrt.android.pojo.WbTaskCountModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import kotlinx.coroutines.launch

class WorkBenchVm : BaseViewModel() {

    /**
     * Shared failure channel for the direct service calls: it receives ApiState.tokenError() for
     * token failures and ApiState.error(status, message) for any other failure. It is written with
     * .value, which is valid only on the main thread, where viewModelScope runs by default.
     */
    var state: MutableLiveData<ApiState.State> = MutableLiveData()
    val setRoleSucc = MutableLiveData<Boolean>()
    //忽略
    val ignoreSucc = MutableLiveData<Boolean>()

    //OKR
    val objList = MutableLiveData<PageModel<TargetPojo>>()
    //项目
    val projectList = MutableLiveData<PageModel<MyProjectList>>()
    //预警
    val warningList = MutableLiveData<PageModel<WarningRemindModel>>()
    //视图
    val viewList = MutableLiveData<WorkbenchRoleModel>()

    //工作台全部角色
    val roleList = MutableLiveData<List<WbRoleListModel>>()

    //工作台项目数据埋点
    val wbProjectMilePostList = MutableLiveData<List<WbProjectMilePostModel>>()

    /**
     * 关注相关
     */
    //关注OKR任务 工作安排管我（任务/计划）
    val ranloTaskList = MutableLiveData<PageModel<TaskInfoModel>>()

    /**
     * 工作台日程
     */
    val scheduleModel = MutableLiveData<WbScheduleModel>()

    /**
     * remind goto delay
     */
    val remindData = MutableLiveData<GotoRemindGraphData>()
    val remindSuccess = MutableLiveData<Boolean>()

    val remindDefault = MutableLiveData<RemindDefault>()

    val taskCountModel = MutableLiveData<WbTaskCountModel>()

    fun updateRoleType(roleId: String?) {
        viewModelScope.launch { updateRoleTypeAction(roleId) }
    }

    /**
     * The inner call passes the same values in another order and so resolves to a different
     * getObjList overload. For example, getObjList(1, "b", "c", 2) becomes getObjList(2, 20, "c",
     * 1, "b"), with pageSize taking its default of 20.
     */
    fun getObjList(businessType: Int, businessId: String, cycleId: String, pageNum: Int, pageSize: Int = 20) {
        viewModelScope.launch { getObjList(pageNum, pageSize, cycleId, businessType, businessId) }
    }

    fun getWbFollowTask(pageNum: Int) {
        viewModelScope.launch { loadWbFollowTask(pageNum) }
    }

    fun getWbFollowOkr(pageNum: Int) {
        viewModelScope.launch { loadWbFollowOkr(pageNum) }
    }

    fun getWbFollowProject(pageNum: Int) {
        viewModelScope.launch { loadWbFollowProject(pageNum) }
    }

    fun getWbMyProject(pageNum: Int) {
        viewModelScope.launch { loadWbMyProject(pageNum) }
    }

    fun getWarningList(pageNum: Int) {
        viewModelScope.launch { loadWarningList(pageNum) }
    }

    fun getWarningHistoryList(pageNum: Int) {
        viewModelScope.launch { getWarningHistoryListJob(pageNum) }
    }

    /**
     * Named arguments are used, so the helper's parameter order does not matter here; pageNum is a
     * String for this call, while most of the other paged calls take an Int.
     */
    fun getTaskList(businessType: String, pageNum: String, roleType: String, filterIdentification: String? = null) {
        viewModelScope.launch { getTaskListJob(businessType = businessType, roleType = roleType, pageNum = pageNum, filterIdentification = filterIdentification) }
    }

    /**
     * businessType may be null and is passed second, after pageNum, ahead of title.
     */
    fun getWbPlanTask(businessType: String?, pageNum: String, title: String) {
        viewModelScope.launch { loadWbPlanTask(pageNum, businessType, title) }
    }


    fun getWorkbenchSchedule(startDate: String, endDate: String) {
        viewModelScope.launch { getWorkbenchScheduleAction(startDate, endDate) }
    }

    fun getWbTaskCount(roleType: String) {
        viewModelScope.launch { loadWbTaskCount(roleType) }
    }


    //获取提醒列表
    fun getRemindList(gotoRemindModel: GotoRemindModel) {
        viewModelScope.launch { getRemindListJob(gotoRemindModel) }
    }

    //忽略提醒
    fun ignoreRemind(ignoreModel: Int) {
        viewModelScope.launch { ignoreRemindAction(ignoreModel) }
    }

    //去处理提醒
    fun gotoRemind(model: RemindSend) {
        viewModelScope.launch { gotoRemindAction(model) }
    }

    //处理预警数据
    fun dealRemind(model: DealRemind) {
        viewModelScope.launch { dealRemindJob(model) }
    }

    //获取提醒默认值
    fun getRemindDefault(riskWarningIndex: Int?) {
        viewModelScope.launch { getRemindDefaultJob(riskWarningIndex) }
    }

    //工作台新增时埋点
    fun addProject2Wb(riskWarningIndex: List<String>) {
        // The service call and the follow-up both happen in this coroutine, so a failure stops
        // before the refresh.
        viewModelScope.launch {
            val httpResult = httpManager.service.addProject2Wb(riskWarningIndex)
            if (httpResult.isSuccess) {
                // On success nothing is written directly; getWbProjectMilepost starts a second
                // coroutine that reloads wbProjectMilePostList, so observers see the added project
                // only after that request returns.
                getWbProjectMilepost()
            } else {
                // The token check comes first, so a token failure is reported as tokenError and
                // never as a generic status/message error; the same order is used in every direct
                // call below.
                if (httpResult.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(httpResult.status, httpResult.message)
            }
        }
    }

    //工作台删除时埋点
    fun deleteProject2Wb(businessId: String?) {
        viewModelScope.launch { deleteProject2WbJob(businessId) }
    }

    //工作台查看项目信息
    fun getWbProjectMilepost() {
        viewModelScope.launch {
            val httpResult = httpManager.service.getWbProjectMilepost()
            if (httpResult.isSuccess) {
                // A success with null data leaves the previous list in place and reports no error.
                httpResult.data?.let {
                    wbProjectMilePostList.value = it
                }
            } else {
                if (httpResult.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(httpResult.status, httpResult.message)
            }
        }
    }

    //获取工作台视图数据
    fun loadViewList() {
        viewModelScope.launch {
            val httpResult = httpManager.service.getViewList()
            if (httpResult.isSuccess) {
                // Here the data is assigned without a null guard, so a success with null data sets
                // viewList to null, unlike roleList and wbProjectMilePostList.
                viewList.value = httpResult.data
            } else {
                if (httpResult.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(httpResult.status, httpResult.message)
            }
        }
    }

    //获取工作台全部角色数据
    fun loadRoleList() {
        viewModelScope.launch {
            val httpResult = httpManager.service.getRoleList()
            if (httpResult.isSuccess) {
                // As with the milepost list, a null payload on success keeps whatever roleList
                // last held.
                httpResult.data?.let {
                    roleList.value = it
                }
            } else {
                if (httpResult.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(httpResult.status, httpResult.message)
            }
        }
    }
}
