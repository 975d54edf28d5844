package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState.State
import com.torromex.okrt.android.https.ApiState.State.HIDE_LOADING
import com.torromex.okrt.android.https.ApiState.State.SHOW_COMMIT
import com.torromex.okrt.android.https.ApiState.State.SHOW_LOADING
import com.torromex.okrt.android.https.ApiState.error
import com.torromex.okrt.android.https.ApiState.tokenError
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMilePostCommentModel
import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.CreateModelProject
import com.torromex.okrt.android.pojo.CreateProject
import com.torromex.okrt.android.pojo.CreateProjectResponse
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.PSAWorkHour
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.pojo.ProjectDynamics
import com.torromex.okrt.android.pojo.ProjectModelItem
import com.torromex.okrt.android.pojo.ProjectModelList
import com.torromex.okrt.android.pojo.ProjectResourcesListModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysis
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.ProjectStatisticsNumModel
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.pojo.RelationProjectListModel
import com.torromex.okrt.android.pojo.RequestProjectTaskModel
import com.torromex.okrt.android.pojo.SetIsAdmin
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.TaskAnalysisList
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateOverviewModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.pojo.starMarkProjectRequest
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, which is cancelled when the ViewModel is cleared and
 * resumes on the main dispatcher, so each .value assignment below runs on the main thread as
 * LiveData requires. Each result is checked in one order: isSuccess first, then isTokenError, and
 * any other failure goes to state through error(status, message).
 */
class ProjectVM : BaseViewModel() {
    val ranloTaskList = MutableLiveData<PageModel<TaskInfoModel>>()
    val processTaskList = MutableLiveData<PageModel<TaskInfoModel>>()
    val projectResourcesList = MutableLiveData<ProjectResourcesListModel>()
    val statisticsNumModel = MutableLiveData<ProjectStatisticsNumModel>()
    val categoriesListModel = MutableLiveData<List<ProjectCategoriesListModel>>()
    val projectCategoriesListModel = MutableLiveData<ProjectCategoriesListModel>()
    val updateStatus = MutableLiveData<UpdateTaskStatusResult>()
    /**
     * This is the shared failure and progress channel for every request here. Unlike the other
     * fields it is a var, and observers stay attached to the instance they observed, so assigning
     * a new MutableLiveData would leave them listening to the old one.
     */
    var state = MutableLiveData<State>()
    /**
     * Deleting a milepost comment, a milepost, a resource, a member, quitting a project and
     * deleting a project all set this one flag, so an observer cannot tell which call succeeded
     * and must know which one it started. Success flags are only ever set to true, and LiveData
     * hands the last value to a newly attached observer, so a re-attached screen sees true again.
     */
    val deleSucc = MutableLiveData<Boolean>()// 删除成功
    /**
     * Shared by the overview, project status, date, admin, transfer, recovery, project info and
     * approval submit calls.
     */
    val updateSucc = MutableLiveData<Boolean>()// 修改成功
    val deleProcessSucc = MutableLiveData<Boolean>()// 删除成功
    val updateProcessSucc = MutableLiveData<Boolean>()// 修改成功
    /**
     * Shared by addProcessModel, addProjectCategoriesRelation and uploadResources.
     */
    val saveSucc = MutableLiveData<Boolean>()// 保存成功
    /**
     * Holds the star mark and list position sent by the last successful starMarkProject.
     */
    val starPosi = MutableLiveData<UpdateTaskStatusResult>()// 收藏
    /**
     * Holds the list position passed in by the caller, not server data. Both
     * removeProjectFromCategories and archivedProject write it.
     */
    val removePosi = MutableLiveData<Int>()//移除分类
    /**
     * Holds the caller's list position, sent only after the server accepts the change.
     */
    val topPosi = MutableLiveData<Int>()//置顶
    val addMembersSucc = MutableLiveData<Boolean>()// 添加项目成员成功成功
    val typeList = MutableLiveData<List<String>>()// 模版分类
    val overviewModel = MutableLiveData<OverviewModel>()
    val projectUsersModel = MutableLiveData<List<ProjectUser>>()
    val processModelList = MutableLiveData<List<ProcessListModel>>()
    val typeModelList = MutableLiveData<ProjectModelList>()
    val modelDetails = MutableLiveData<ProjectModelItem>()// 模板详情
    val createProjectResponse = MutableLiveData<CreateProjectResponse>()
    val projectCompanyList = MutableLiveData<PageModel<MyProjectList>>()// 公司项目
    /**
     * getMyProjectList, getProjectListByCategoriesId and getArchiveProjectList all write here. The
     * response that arrives last wins, whatever order the calls were made in.
     */
    val projectPersonalList = MutableLiveData<List<MyProjectList>>()// 个人项目
    val starProjectList = MutableLiveData<List<MyProjectList>>()//收藏的项目
    val projectDynamicsList = MutableLiveData<List<ProjectDynamics>>()// 项目动态
    val previewUrl = MutableLiveData<String>()
    val analysisList = MutableLiveData<List<TaskAnalysisList>>()// 分析报表列表
    val relationProjectListModel = MutableLiveData<RelationProjectListModel>()//关联项目
    val projectWorkTimeOverview = MutableLiveData<PSAWorkHour>()//工时概述

    val projTaskOverview = MutableLiveData<ProjectStatisticalAnalysis>()// 完成进度项目概述
    val projTaskCompletePro = MutableLiveData<ProjectStatisticalAnalysis>()// 按完成占比是统计任务数量
    val projTaskPrincipal = MutableLiveData<ProjectStatisticalAnalysis>()// 责任人统计任务数量
    val projTaskOverdueNum = MutableLiveData<ProjectStatisticalAnalysis>()// 逾期数量统计任务数量
    val projTaskCompleteNum = MutableLiveData<ProjectStatisticalAnalysis>()// 完成任务数量统计任务数量
    /**
     * These two hold ProjectStatisticalAnalysisData, not ProjectStatisticalAnalysis like the
     * statistics above.
     */
    val projTaskStay = MutableLiveData<ProjectStatisticalAnalysisData>()// 项目中心任务停留
    val projTaskContrast = MutableLiveData<ProjectStatisticalAnalysisData>()// 任务对比

    val milepostListModel = MutableLiveData<List<MilepostListModel>>()//项目里程列表
    /**
     * Both addProjectMilepost and updateProjectMilepost publish their result here.
     */
    val milepostModel = MutableLiveData<MilepostListModel>()//项目里程
    val milepostCommentModel = MutableLiveData<MilePostCommentItem>()//项目里程动态 回复
    val mileCommentList = MutableLiveData<PageModel<MilePostCommentItem>>()//项目里程动态 列表
    val approveActionModel = MutableLiveData<ApproveActionModel>()

    fun addProcessModel(posi: Int, projectId: String, processName: String) {
        viewModelScope.launch {
            // The service takes the process name before the project id, the reverse of this
            // method's parameter order.
            val pojo = httpManager.service.addProcessModel(posi, processName, projectId)
            if (pojo.isSuccess) {
                saveSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun updateProcessName(processId: String, processName: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateProcessName(processId, processName)
            if (pojo.isSuccess) {
                updateProcessSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun deleteProcess(processId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteProcess(processId)
            if (pojo.isSuccess) {
                deleProcessSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getProcessList(projectId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProcessList(projectId)
            if (pojo.isSuccess) {
                // A success with null data emits nothing, neither on processModelList nor on
                // state, so the observer gets no signal at all. The same holds for every
                // pojo.data?.let below.
                pojo.data?.let {
                    processModelList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getOverView(projectId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getOverView(projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    overviewModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun updateOverView(projectId: String, model: UpdateOverviewModel) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateOverView(projectId, model)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun addProjectMembers(members: List<ProjectUser>) {
        viewModelScope.launch {
            val pojo = httpManager.service.addProjectMembers(members)
            if (pojo.isSuccess) {
                addMembersSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }


    fun getProjectMembers(projectId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectMembers(projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectUsersModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getProjectResources(projectId: String, pageNum: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectResources(projectId, pageNum)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectResourcesList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // Loading is shown before the request and hidden right after it, before the branches.
            // That way an error or token state set afterwards is the last value observers see.
            state.value = SHOW_LOADING
            val pojo = httpManager.service.getPreviewFile(fileName)
            state.value = HIDE_LOADING
            if (pojo.isSuccess) {
                pojo.data?.let {
                    previewUrl.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            }else{
            state.value = error(pojo.status,pojo.message)
        }
        }
    }

    // 按分类获取模版列表
    fun getTypeModelList(type: String, pageNum: String) {
        // The result replaces typeModelList whole. The page number is passed through, and pages
        // are not merged here.
        viewModelScope.launch {
            val pojo = httpManager.service.getTypeModelList(type, pageNum)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    typeModelList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getModelTypeList() {
        viewModelScope.launch {
            val pojo = httpManager.service.getModelTypeList()
            if (pojo.isSuccess) {
                pojo.data?.let {
                    typeList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            }else{
            state.value = error(pojo.status,pojo.message)
        }
        }
    }

    // 获取模板详情
    fun getModelDetails(modelId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getModelDetails(modelId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    modelDetails.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //创建项目
    fun createProject(modelId: String, model: CreateModelProject) {
        // Both createProject overloads publish to createProjectResponse, so an observer cannot
        // tell which one produced a response.
        viewModelScope.launch {
            val pojo = httpManager.service.createProject(modelId, model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    createProjectResponse.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //创建项目
    fun createProject(model: CreateProject) {
        viewModelScope.launch {
            val pojo = httpManager.service.createProject(model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    createProjectResponse.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取项目任务列表
    fun getProjectTaskList(model: RequestProjectTaskModel, projectId: String, pageNum: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectTaskList(model, projectId, pageNum)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    ranloTaskList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 里程碑
    fun getProjectMilepostList(projectId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectMilepostList(projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    milepostListModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 添加里程碑
    fun addProjectMilepost(model: MilepostListModel) {
        viewModelScope.launch {
            val pojo = httpManager.service.addProjectMilepost(model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    milepostModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 更新里程碑
    fun updateProjectMilepost(model: MilepostListModel) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateProjectMilepost(model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    milepostModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 项目里程碑动态
    fun getProjectMilepostDynamic(mileId: String, dynamicType: Int, pageNum: Int) {
        viewModelScope.launch {
            // The service takes the page number first, then the milepost id and the dynamic type.
            val pojo = httpManager.service.getProjectMilepostDynamic(pageNum, mileId, dynamicType)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    mileCommentList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 项目回复里程
    fun addMilepostComment(model: AddMilePostCommentModel, fileList: List<EssFile>) {
        // This is set synchronously before the coroutine starts, so the caller must be on the main
        // thread. On success only milepostCommentModel changes, and state keeps SHOW_COMMIT until
        // another call sets it.
        state.value = SHOW_COMMIT
        viewModelScope.launch {
            // The files are passed before the model, the reverse of this method's parameter order.
            val pojo = httpManager.service.addMilepostComment(fileList, model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    milepostCommentModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 删除回复
    fun deleteMilepostComment(commentId: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteMilepostComment(commentId)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 删除里程碑
    fun deleteMilepost(milepostId: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteMilepost(milepostId)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 任务更新状态
    fun updateTaskStatus(taskId: String, status: Int, posi: Int) {
        viewModelScope.launch {
            // The service takes the status before the task id.
            val pojo = httpManager.service.updateTaskStatus(status, taskId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    updateStatus.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取收藏的项目
    fun getStarProjectList(sort: String, name: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.getStarProjectList(sort, name)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    starProjectList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取关联项目
    fun getRelationProjectList(categoriesId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getRelationProjectList(categoriesId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    relationProjectListModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取项目数量
    fun getProjectStatisticsNum(admin: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectStatisticsNum(admin)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    statisticsNumModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取项目分类
    fun getProjectCateList() {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectCateList()
            if (pojo.isSuccess) {
                pojo.data?.let {
                    categoriesListModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            }else {
                state.value = error(pojo.status,pojo.message)
            }
        }
    }

    // 添加项目分类
    fun addProjectCategories(name: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.addProjectCategories(name)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectCategoriesListModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 添加项目分类关系
    fun addProjectCategoriesRelation(categoriesId: String, idList: List<String>) {
        viewModelScope.launch {
            val pojo = httpManager.service.addProjectCategoriesRelation(categoriesId, idList)
            if (pojo.isSuccess) {
                saveSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取我的项目
    fun getMyProjectList(sort: String, name: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.getMyProjectList(sort, name)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectPersonalList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 根据分类id获取项目数据
    fun getProjectListByCategoriesId(categoriesId: String, sort: String, name: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectListByCategoriesId(categoriesId, sort, name)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectPersonalList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 根据角色获取项目数据
    fun getCompanyProject(isAdmin: String, sort: String, name: String, pageNum: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getCompanyProject(isAdmin, sort, name, pageNum)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectCompanyList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 归档列表
    fun getArchiveProjectList(isAdmin: String, sort: String, name: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getArchiveProjectList(isAdmin, sort, name)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectPersonalList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 收藏项目
    fun starMarkProject(projectId: String, starMark: Int, posi: Int? = 0) {
        viewModelScope.launch {
            starMarkProjectRequest(projectId, starMark, posi)
        }
    }

    // 置顶
    fun topProject(projectId: String, top: String, posi: Int) {
        viewModelScope.launch {
            val pojo = httpManager.service.topProject(projectId, top)
            if (pojo.isSuccess) {
                // The position is emitted only after the server confirms, so the list can move
                // that row without reloading.
                topPosi.value = posi
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 项目移出分类
    fun removeProjectFromCategories(projectId: String, categoriesId: String, posi: Int) {
        viewModelScope.launch {
            val pojo = httpManager.service.removeProjectFromCategories(projectId, categoriesId)
            if (pojo.isSuccess) {
                // The position is emitted only after the server confirms, so the row can be
                // dropped locally without reloading.
                removePosi.value = posi
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 切换项目状态
    fun updateProjectStatus(projectId: String, projectStatus: Int) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateProjectStatus(projectId, projectStatus)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 删除附件
    fun deleteProjectResource(resourceId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteProjectResource(resourceId)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun updateProjectDate(projectId: String, projectDate: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateProjectDate(projectId, projectDate)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 归档项目
    fun archivedProject(id: String, posi: Int? = 0) {
        viewModelScope.launch {
            val pojo = httpManager.service.archivedProject(id)
            if (pojo.isSuccess) {
                // posi is nullable with a default of 0. A null passed explicitly reaches
                // removePosi as null.
                removePosi.value = posi
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 项目动态
    fun getProjectDynamics(projectId: String, pageIndex: Int) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjectDynamics(projectId, pageIndex)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectDynamicsList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 踢出项目成员
    fun deleteMember(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteMember(id)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 设置管理员
    fun setUserIsAdmin(userBody: SetIsAdmin) {
        viewModelScope.launch {
            val pojo = httpManager.service.setUserIsAdmin(userBody)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //转让项目
    fun transferProject(projectId: String?, userId: String?, userName: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.transferProject(projectId, userId, userName)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun uploadResources(essFile: EssFile, projectId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.uploadResources(essFile, projectId)
            if (pojo.isSuccess) {
                saveSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 退出项目
    fun quitProjectMember(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.quitProjectMember(id)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 删除项目
    fun deleteProject(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteProject(id)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //恢复项目
    fun recoveryProject(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.recoveryProject(id)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 修改项目
    fun updateProjectInfo(id: String, model: OverviewModel) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateProjectInfo(id, model)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 获取分析报表列表
    fun getAnalysisReportList(userId: String, companyId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getAnalysisReportList(userId, companyId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    analysisList.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 工时概述
    fun getProjectWorkTimeOverview(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            // The five identifiers are passed in the same order as this method's parameters. Every
            // statistics call below sends the same group.
            val pojo = httpManager.service.getProjectWorkTimeOverview(
                id,
                identification,
                userId,
                companyId,
                projectId
            )
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projectWorkTimeOverview.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //项目完成进度概述
    fun getProjTaskOverview(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskOverview(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskOverview.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //工作任务数量
    fun getProjTaskCompletePro(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskCompletePro(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskCompletePro.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //工作负责人
    fun getProjTaskPrincipal(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskPrincipal(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskPrincipal.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //工作逾期
    fun getProjTaskOverdueNum(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskOverdueNum(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskOverdueNum.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    //完成任务
    fun getProjTaskCompleteNum(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskCompleteNum(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskCompleteNum.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 项目中心 任务停留
    fun getProjTaskStay(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskStay(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskStay.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    fun getProjTaskContrast(
        id: String,
        identification: String,
        userId: String,
        companyId: String,
        projectId: String
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.getProjTaskContrast(id, identification, userId, companyId, projectId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    projTaskContrast.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }
    // 获取通过不通过类型
    fun getApprovalInfo(businessId: String?, businessExtId: String?, action: Int, status: Int, posi: Int) {
        viewModelScope.launch {
            // Only the two business ids are sent. The result replaces approveActionModel.
            val pojo = httpManager.service.getApprovalInfo(businessId, businessExtId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    approveActionModel.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }

    // 通过不通过
    fun commitApproveInfo(model: SubmitTaskApproveModel, status: Int, posi: Int) {
        viewModelScope.launch {
            // On success only updateSucc is set, the same flag used by the project edits above.
            val pojo = httpManager.service.commitApproveInfo(model)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            } else {
                state.value = error(pojo.status, pojo.message)
            }
        }
    }
}
