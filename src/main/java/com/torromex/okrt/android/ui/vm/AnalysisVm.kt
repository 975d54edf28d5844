/*
 * Fetches OKR analysis data for a company or a department from httpManager.service and publishes
 * each result to its own MutableLiveData for the UI to observe. Each public get method starts one
 * coroutine in viewModelScope, so the call returns at once and the work is cancelled when the
 * ViewModel is cleared. Where the response is handled in this class, success writes the matching
 * data field, while a token error or any other failure writes the shared state field and leaves
 * the data field unchanged. Company and department requests for the overview and quality figures
 * write the same fields, so whichever answer arrives last is what observers see.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.DepartmentListItem
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.StatisticalAnalysisData
import com.torromex.okrt.android.pojo.TaskAnalysisList

import kotlinx.coroutines.launch

/**
 * All fields are public MutableLiveData, so any holder of this ViewModel can also set them.
 */
class AnalysisVm : BaseViewModel() {

    //    公司固定接口
    var state = MutableLiveData<ApiState.State>()

    // 部门列表
    val departmentList = MutableLiveData<List<DepartmentListItem>>()

    /**
     * Filled only by getAnalysisReportList; after a failed request it keeps the previous list.
     */
    val analysisList = MutableLiveData<List<TaskAnalysisList>>()

    /**
     * Requests department statistics for groupId and stores pojo.data in departmentList.
     */
    fun getDepartment(groupId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getDepartmentStatistical(groupId)
            when {
                pojo.isSuccess -> {
                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main dispatcher.
                    departmentList.value = pojo.data
                }
                // isSuccess is checked first, so a response flagged both as success and as token
                // error is treated as success.
                pojo.isTokenError -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     *  公司任务总览
     */
    val okrView = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 未填写OKR
     */
    val okrNotFill = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 OKR质量总览
     */
    val okrLowQuality = MutableLiveData<StatisticalAnalysisData>()

    /**
     *  公司 OKR风险分布
     */
    val okrRiskDistribution = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 OKR进度
     */
    val okrProgress = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 OKR进度更新
     */
    val okrProgressUpdate = MutableLiveData<StatisticalAnalysisData>()

    /**
     *  公司 已启用任务总览
     */
    val okrTaskView = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 负责人分析-任务列表
     */
    val okrTaskPrincipal = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 对比分析-任务列表
     */
    val okrTaskContrast = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 公司 O正在进行中的任务(按完成进度-状态) okrProgressStatus
     */
    val okrProgressStatus = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  公司 公司 O正在进行中的任务(按完成进度) krProgressDistribution
     */
    val krProgressDistribution = MutableLiveData<ProjectStatisticalAnalysisData>()

    /**
     *  OKR报告列表（公司）
     */
    fun getAnalysisReportList(
        userId: String,
        companyId: String
    ) {
        viewModelScope.launch {
            // The service call suspends; the when block runs only after the response arrives.
            val pojo = httpManager.service.getCompanyAnalysisReportList(
                userId,
                companyId
            )
            when {
                pojo.isSuccess -> {
                    analysisList.value = pojo.data
                }
                pojo.isTokenError -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * Unlike getAnalysisReportList, this writes no LiveData itself; all handling is inside
     * loadDepartmentAnalysisReportList.
     */
    fun getDepartmentAnalysisReportList(
        userId: String,
        companyId: String
    ) {
        viewModelScope.launch {
            loadDepartmentAnalysisReportList(userId, companyId)
        }
    }

    fun getOkrView(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            // fetchOkrView is given this ViewModel explicitly as a second argument, while the
            // other load calls receive only the model.
            fetchOkrView(model, this@AnalysisVm)
        }
    }

    /**
     * Like the company getters that follow, it only wraps its load call in a coroutine and sets no
     * field directly.
     */
    fun getOkrNotFill(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrNotFill(model)
        }
    }

    fun getOkrLowQuality(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrLowQuality(model)
        }
    }

    fun getOkrRiskDistribution(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrRiskDistribution(model)
        }
    }

    fun getOkrProgress(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrProgress(model)
        }
    }

    fun getOkrProgressUpdate(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrProgressUpdate(model)
        }
    }

    fun getOkrTaskView(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrTaskView(model)
        }
    }

    fun getOkrPrincipal(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrPrincipal(model)
        }
    }

    fun getOkrContrast(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrContrast(model)
        }
    }

//    部门固定接口

    /**
     *  部门任务总览，结果写入 okrView
     */
    fun getDepartOkrView(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            // Writes okrView, the same field as the company getOkrView, so a screen that requests
            // both cannot tell which result it is showing.
            val pojo = httpManager.service.getDepartmentAnalysisDataTo(model)
            when {
                pojo.isSuccess -> {
                    okrView.value = pojo.data
                }
                pojo.isTokenError -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     *  部门 OKR质量总览，结果写入 okrLowQuality
     */
    fun getDepartOkrLowQuality(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            // Its data is a StatisticalAnalysisData, matching okrLowQuality, whereas
            // getDepartmentAnalysisDataTo returns the ProjectStatisticalAnalysisData stored in
            // okrView.
            val pojo = httpManager.service.getDepartmentAnalysisData(model)
            when {
                pojo.isSuccess -> {
                    // Shares okrLowQuality with the company getOkrLowQuality, so the later
                    // response overwrites the earlier one.
                    okrLowQuality.value = pojo.data
                }
                pojo.isTokenError -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }


    /**
     * Calling this twice with different models starts two coroutines that may finish in either
     * order.
     */
    fun getOkrProgressStatus(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadOkrProgressStatus(model)
        }
    }

    fun getKrProgressDistribution(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadKrProgressDistribution(model)
        }
    }

    /**
     * The department task getters each start an independent coroutine, so several may run at once
     * and complete in any order.
     */
    fun getDepartmentOkrTaskView(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadDepartmentOkrTaskView(model)
        }
    }

    fun getDepartmentOkrPrincipal(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadDepartmentOkrPrincipal(model)
        }
    }

    fun getDepartmentOkrContrast(
        model: AnalysisCompanyModel
    ) {
        viewModelScope.launch {
            loadDepartmentOkrContrast(model)
        }
    }

}
