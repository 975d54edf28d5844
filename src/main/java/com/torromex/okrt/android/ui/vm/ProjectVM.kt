/*
 * Backs the project screens. Each public method starts a coroutine in viewModelScope, and screens
 * read the outcome from the MutableLiveData fields. Most methods pass their arguments straight to
 * a run or load helper. Three methods make the HTTP call themselves: getPreviewFile,
 * getModelTypeList and getProjectCateList. These three follow one pattern: a success with data
 * fills a typed field, a token error or any other failure goes to the shared state field, and a
 * null payload is dropped. Because every launch is tied to viewModelScope, all requests still
 * pending are cancelled when the ViewModel is cleared, and their results never reach the fields.
 */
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
import com.torromex.okrt.android.pojo.runArchivedProject
import com.torromex.okrt.android.pojo.runCommitApproveInfo
import com.torromex.okrt.android.pojo.runCreateProject
import com.torromex.okrt.android.pojo.runDeleteMember
import com.torromex.okrt.android.pojo.runDeleteMilepost
import com.torromex.okrt.android.pojo.runDeleteMilepostComment
import com.torromex.okrt.android.pojo.runGetStarProjectList
import com.torromex.okrt.android.pojo.runGetTypeModelList
import com.torromex.okrt.android.pojo.runQuitProjectMember
import com.torromex.okrt.android.pojo.runRecoveryProject
import com.torromex.okrt.android.pojo.runRemoveProjectFromCategories
import com.torromex.okrt.android.pojo.runSetUserIsAdmin
import com.torromex.okrt.android.pojo.starMarkProjectRequest
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch

/**
 * Several helpers called below, such as runCreateProject and runArchivedProject, are extension
 * functions imported from the pojo package. They are called inside launch, so they can suspend
 * without blocking the main thread.
 */
class ProjectVM : BaseViewModel() {
    /**
     * ranloTaskList and processTaskList both hold a PageModel of TaskInfoModel. An observer
     * therefore cannot tell them apart by type and must observe the right field.
     */
    val ranloTaskList = MutableLiveData<PageModel<TaskInfoModel>>()
    val processTaskList = MutableLiveData<PageModel<TaskInfoModel>>()
    val projectResourcesList = MutableLiveData<ProjectResourcesListModel>()
    val statisticsNumModel = MutableLiveData<ProjectStatisticsNumModel>()
    val categoriesListModel = MutableLiveData<List<ProjectCategoriesListModel>>()
    val projectCategoriesListModel = MutableLiveData<ProjectCategoriesListModel>()
    val updateStatus = MutableLiveData<UpdateTaskStatusResult>()
    /**
     * Declared var, but observers attach to the instance itself. Assigning a new MutableLiveData
     * here after screens start observing would cut them off from later loading, commit and error
     * states.
     */
    var state = MutableLiveData<State>()
    /**
     * Set when a milepost is deleted. Success flags are only ever set to true, and LiveData
     * hands the last value to a newly attached observer, so a re-attached screen sees true again.
     */
    val deleSucc = MutableLiveData<Boolean>()// 删除成功
    /**
     * Shared by the milepost add, categories relation, transfer, archive and admin calls.
     */
    val updateSucc = MutableLiveData<Boolean>()// 修改成功
    /**
     * These two flags are separate LiveData from deleSucc and updateSucc. A value posted to one
     * never triggers observers of the other.
     */
    val deleProcessSucc = MutableLiveData<Boolean>()// 删除成功
    val updateProcessSucc = MutableLiveData<Boolean>()// 修改成功
    /**
     * Shared by updateOverView and recoveryProject.
     */
    val saveSucc = MutableLiveData<Boolean>()// 保存成功
    /**
     * Holds the star mark and list position sent by the last successful starMarkProject.
     */
    val starPosi = MutableLiveData<UpdateTaskStatusResult>()// 收藏
    /**
     * removePosi and topPosi are Int, matching the posi argument of removeProjectFromCategories
     * and topProject. A value here stands for a list position, not a success flag.
     */
    val removePosi = MutableLiveData<Int>()//移除分类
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
    val projectPersonalList = MutableLiveData<List<MyProjectList>>()// 个人项目
    val starProjectList = MutableLiveData<List<MyProjectList>>()//收藏的项目
    val projectDynamicsList = MutableLiveData<List<ProjectDynamics>>()// 项目动态
    /**
     * getPreviewFile writes this field when a successful response carries data. A success whose
     * data is null leaves the old URL in place and notifies no observer.
     */
    val previewUrl = MutableLiveData<String>()
    val analysisList = MutableLiveData<List<TaskAnalysisList>>()// 分析报表列表
    val relationProjectListModel = MutableLiveData<RelationProjectListModel>()//关联项目
    val projectWorkTimeOverview = MutableLiveData<PSAWorkHour>()//工时概述

    /**
     * Seven statistics fields share one call shape: id, identification, userId, companyId and
     * projectId. The first five hold ProjectStatisticalAnalysis; projTaskStay and projTaskContrast
     * hold ProjectStatisticalAnalysisData.
     */
    val projTaskOverview = MutableLiveData<ProjectStatisticalAnalysis>()// 完成进度项目概述
    val projTaskCompletePro = MutableLiveData<ProjectStatisticalAnalysis>()// 按完成占比是统计任务数量
    val projTaskPrincipal = MutableLiveData<ProjectStatisticalAnalysis>()// 责任人统计任务数量
    val projTaskOverdueNum = MutableLiveData<ProjectStatisticalAnalysis>()// 逾期数量统计任务数量
    val projTaskCompleteNum = MutableLiveData<ProjectStatisticalAnalysis>()// 完成任务数量统计任务数量
    val projTaskStay = MutableLiveData<ProjectStatisticalAnalysisData>()// 项目中心任务停留
    val projTaskContrast = MutableLiveData<ProjectStatisticalAnalysisData>()// 任务对比

    /**
     * milepostListModel holds the whole list. milepostModel, milepostCommentModel and
     * mileCommentList each hold a single milepost, one comment or a page of comments, so they must
     * be observed separately.
     */
    val milepostListModel = MutableLiveData<List<MilepostListModel>>()//项目里程列表
    val milepostModel = MutableLiveData<MilepostListModel>()//项目里程
    val milepostCommentModel = MutableLiveData<MilePostCommentItem>()//项目里程动态 回复
    val mileCommentList = MutableLiveData<PageModel<MilePostCommentItem>>()//项目里程动态 列表
    val approveActionModel = MutableLiveData<ApproveActionModel>()

    /**
     * processName is passed second and projectId third, the reverse of this method's own parameter
     * order. Keep both the same if either signature changes, since both are Strings and the
     * compiler cannot catch a swap.
     */
    fun addProcessModel(posi: Int, projectId: String, processName: String) {
        viewModelScope.launch {
            // posi is passed through unchanged alongside the names, so the caller's list index
            // travels with the request.
            runAddProcessModel(posi, processName, projectId)
        }
    }

    fun updateProcessName(processId: String, processName: String) {
        viewModelScope.launch {
            runUpdateProcessName(processId, processName)
        }
    }

    fun deleteProcess(processId: String) {
        viewModelScope.launch {
            runDeleteProcess(processId)
        }
    }

    fun getProcessList(projectId: String) {
        viewModelScope.launch {
            loadProcessList(projectId)
        }
    }

    fun getOverView(projectId: String) {
        viewModelScope.launch {
            loadOverView(projectId)
        }
    }

    fun updateOverView(projectId: String, model: UpdateOverviewModel) {
        viewModelScope.launch {
            runUpdateOverView(projectId, model)
        }
    }

    fun addProjectMembers(members: List<ProjectUser>) {
        viewModelScope.launch {
            runAddProjectMembers(members)
        }
    }


    fun getProjectMembers(projectId: String) {
        viewModelScope.launch {
            loadProjectMembers(projectId)
        }
    }

    /**
     * pageNum is a String here, while getProjectDynamics and getProjectMilepostDynamic take Int
     * page numbers.
     */
    fun getProjectResources(projectId: String, pageNum: String) {
        viewModelScope.launch {
            runGetProjectResources(projectId, pageNum)
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // Loading is shown before the request and hidden right after it returns, before the
            // result is checked. The spinner is therefore already gone when previewUrl or an error
            // state is posted.
            state.value = SHOW_LOADING
            // This is a suspend call inside viewModelScope, whose dispatcher is the main thread.
            // The direct state.value writes around it are therefore made on the main thread, as
            // setValue requires.
            val pojo = httpManager.service.getPreviewFile(fileName)
            state.value = HIDE_LOADING
            if (pojo.isSuccess) {
                // A successful response with null data falls through silently: no field changes
                // and no error state is posted.
                pojo.data?.let {
                    previewUrl.value = it
                }
            } else if (pojo.isTokenError) {
                state.value = tokenError()
            }else{
            // Every other failure is reported with the server's status and message through
            // error().
            state.value = error(pojo.status,pojo.message)
        }
        }
    }

    // 按分类获取模版列表
    fun getTypeModelList(type: String, pageNum: String) {
        viewModelScope.launch {
            runGetTypeModelList(type, pageNum)
        }
    }

    fun getModelTypeList() {
        viewModelScope.launch {
            // Unlike getPreviewFile, no SHOW_LOADING or HIDE_LOADING is posted, so nothing on
            // screen shows that this request is running.
            val pojo = httpManager.service.getModelTypeList()
            if (pojo.isSuccess) {
                // The list is published as received. An empty list is still posted and reaches
                // observers; only null data is skipped.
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
            loadModelDetails(modelId)
        }
    }

    //创建项目
    fun createProject(modelId: String, model: CreateModelProject) {
        viewModelScope.launch {
            runCreateProject(modelId, model)
        }
    }

    //创建项目
    fun createProject(model: CreateProject) {
        viewModelScope.launch {
            runCreateProject(model)
        }
    }

    // 获取项目任务列表
    fun getProjectTaskList(model: RequestProjectTaskModel, projectId: String, pageNum: String) {
        viewModelScope.launch {
            runGetProjectTaskList(model, projectId, pageNum)
        }
    }

    // 里程碑
    fun getProjectMilepostList(projectId: String) {
        viewModelScope.launch {
            runGetProjectMilepostList(projectId)
        }
    }

    // 添加里程碑
    fun addProjectMilepost(model: MilepostListModel) {
        viewModelScope.launch {
            runAddProjectMilepost(model)
        }
    }

    // 更新里程碑
    fun updateProjectMilepost(model: MilepostListModel) {
        viewModelScope.launch {
            runUpdateProjectMilepost(model)
        }
    }

    // 项目里程碑动态
    fun getProjectMilepostDynamic(mileId: String, dynamicType: Int, pageNum: Int) {
        viewModelScope.launch {
            // The arguments here are (Int, String, Int), which cannot match this method's (String,
            // Int, Int) signature. Kotlin therefore resolves the call to a different
            // getProjectMilepostDynamic overload that takes the page number first, not to this
            // method.
            getProjectMilepostDynamic(pageNum, mileId, dynamicType)
        }
    }

    // 项目回复里程
    fun addMilepostComment(model: AddMilePostCommentModel, fileList: List<EssFile>) {
        // Set synchronously, before the coroutine starts, so observers see the commit state even
        // if the upload is cancelled at once. This line must run on the main thread.
        state.value = SHOW_COMMIT
        viewModelScope.launch {
            runAddMilepostComment(fileList, model)
        }
    }

    // 删除回复
    fun deleteMilepostComment(commentId: String?) {
        // A null commentId is passed on to the helper as is. This method does no null check of its
        // own.
        viewModelScope.launch {
            runDeleteMilepostComment(commentId)
        }
    }

    // 删除里程碑
    fun deleteMilepost(milepostId: String?) {
        // As with deleteMilepostComment, a null milepostId reaches the helper unchecked.
        viewModelScope.launch {
            runDeleteMilepost(milepostId)
        }
    }

    // 任务更新状态
    fun updateTaskStatus(taskId: String, status: Int, posi: Int) {
        viewModelScope.launch {
            // status is passed before taskId, although this method takes taskId first. posi stays
            // last so the result can be matched to a row.
            runUpdateTaskStatus(status, taskId, posi)
        }
    }

    // 获取收藏的项目
    fun getStarProjectList(sort: String, name: String?) {
        viewModelScope.launch {
            runGetStarProjectList(sort, name)
        }
    }

    // 获取关联项目
    fun getRelationProjectList(categoriesId: String) {
        viewModelScope.launch {
            runGetRelationProjectList(categoriesId)
        }
    }

    // 获取项目数量
    fun getProjectStatisticsNum(admin: String) {
        viewModelScope.launch {
            runGetProjectStatisticsNum(admin)
        }
    }

    // 获取项目分类
    fun getProjectCateList() {
        viewModelScope.launch {
            // Same flow as getModelTypeList: no loading state, categories are posted only on
            // success with non-null data, and a token error is checked before the generic error.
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
            runAddProjectCategories(name)
        }
    }

    // 添加项目分类关系
    fun addProjectCategoriesRelation(categoriesId: String, idList: List<String>) {
        viewModelScope.launch {
            // toMutableList always builds a new list. Any change the helper makes to it never
            // reaches the caller's idList.
            runAddProjectCategoriesRelation(categoriesId, idList.toMutableList())
        }
    }

    // 获取我的项目
    fun getMyProjectList(sort: String, name: String?) {
        viewModelScope.launch {
            loadMyProjectList(sort, name)
        }
    }

    // 根据分类id获取项目数据
    fun getProjectListByCategoriesId(categoriesId: String, sort: String, name: String?) {
        viewModelScope.launch {
            loadProjectListByCategoriesId(categoriesId, sort, name)
        }
    }

    // 根据角色获取项目数据
    fun getCompanyProject(isAdmin: String, sort: String, name: String, pageNum: String) {
        viewModelScope.launch {
            runGetCompanyProject(isAdmin, sort, name, pageNum)
        }
    }

    // 归档列表
    fun getArchiveProjectList(isAdmin: String, sort: String, name: String) {
        viewModelScope.launch {
            runGetArchiveProjectList(isAdmin, sort, name)
        }
    }

    // 收藏项目
    fun starMarkProject(projectId: String, starMark: Int, posi: Int? = 0) {
        viewModelScope.launch {
            // posi is nullable and defaults to 0. A caller that omits it sends 0, while an
            // explicit null reaches the helper as null.
            starMarkProjectRequest(projectId, starMark, posi)
        }
    }

    // 置顶
    fun topProject(projectId: String, top: String, posi: Int) {
        viewModelScope.launch {
            runTopProject(projectId, top, posi)
        }
    }

    // 项目移出分类
    fun removeProjectFromCategories(projectId: String, categoriesId: String, posi: Int) {
        viewModelScope.launch {
            // The row position is sent along with both ids, so the result can name which row left
            // the category.
            runRemoveProjectFromCategories(projectId, categoriesId, posi)
        }
    }

    // 切换项目状态
    fun updateProjectStatus(projectId: String, projectStatus: Int) {
        viewModelScope.launch {
            // projectStatus is a plain Int handed on as is. This method does no range check.
            runUpdateProjectStatus(projectId, projectStatus)
        }
    }

    // 删除附件
    fun deleteProjectResource(resourceId: String) {
        viewModelScope.launch {
            runDeleteProjectResource(resourceId)
        }
    }

    fun updateProjectDate(projectId: String, projectDate: String) {
        viewModelScope.launch {
            runUpdateProjectDate(projectId, projectDate)
        }
    }

    // 归档项目
    fun archivedProject(id: String, posi: Int? = 0) {
        viewModelScope.launch {
            // Like starMarkProject, posi defaults to 0 when omitted but may be passed as null
            // explicitly.
            runArchivedProject(id, posi)
        }
    }

    // 项目动态
    fun getProjectDynamics(projectId: String, pageIndex: Int) {
        viewModelScope.launch {
            // pageIndex is an Int here, while getProjectResources and getCompanyProject pass page
            // numbers as Strings.
            loadProjectDynamics(projectId, pageIndex)
        }
    }

    // 踢出项目成员
    fun deleteMember(id: String) {
        viewModelScope.launch {
            runDeleteMember(id)
        }
    }

    // 设置管理员
    fun setUserIsAdmin(userBody: SetIsAdmin) {
        viewModelScope.launch {
            // The whole SetIsAdmin body is forwarded, so the user and the admin flag both come
            // from the caller's object.
            runSetUserIsAdmin(userBody)
        }
    }

    //转让项目
    fun transferProject(projectId: String?, userId: String?, userName: String?) {
        viewModelScope.launch {
            // All three arguments are nullable and forwarded unchecked.
            runTransferProject(projectId, userId, userName)
        }
    }

    fun uploadResources(essFile: EssFile, projectId: String) {
        viewModelScope.launch {
            // Takes one EssFile per call. Uploading several resources means calling this once per
            // file, each in its own coroutine, with no ordering between them.
            runUploadResources(essFile, projectId)
        }
    }

    // 退出项目
    fun quitProjectMember(id: String) {
        viewModelScope.launch {
            runQuitProjectMember(id)
        }
    }

    // 删除项目
    fun deleteProject(id: String) {
        viewModelScope.launch {
            runDeleteProject(id)
        }
    }

    //恢复项目
    fun recoveryProject(id: String) {
        viewModelScope.launch {
            runRecoveryProject(id)
        }
    }

    // 修改项目
    fun updateProjectInfo(id: String, model: OverviewModel) {
        viewModelScope.launch {
            // Sends a full OverviewModel, while updateOverView sends an UpdateOverviewModel. The
            // two methods take different payload types for one project.
            runUpdateProjectInfo(id, model)
        }
    }

    // 获取分析报表列表
    fun getAnalysisReportList(userId: String, companyId: String) {
        viewModelScope.launch {
            runGetAnalysisReportList(userId, companyId)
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
            // Each statistics request starts its own coroutine. Calling several getters together
            // runs them at the same time, and their fields may fill in any order.
            runGetProjectWorkTimeOverview(id, identification, userId, companyId, projectId)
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
            loadProjTaskOverview(id, identification, userId, companyId, projectId)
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
            loadProjTaskCompletePro(id, identification, userId, companyId, projectId)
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
            loadProjTaskPrincipal(id, identification, userId, companyId, projectId)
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
            loadProjTaskOverdueNum(id, identification, userId, companyId, projectId)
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
            loadProjTaskCompleteNum(id, identification, userId, companyId, projectId)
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
            loadProjTaskStay(id, identification, userId, companyId, projectId)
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
            // projTaskContrast and projTaskStay take the same five arguments as the other
            // statistics getters but hold the Data variant of the result type.
            loadProjTaskContrast(id, identification, userId, companyId, projectId)
        }
    }
    // 获取通过不通过类型
    fun getApprovalInfo(businessId: String?, businessExtId: String?, action: Int, status: Int, posi: Int) {
        viewModelScope.launch {
            // businessId and businessExtId may be null. action, status and posi are passed in the
            // same order they were received.
            runGetApprovalInfo(businessId, businessExtId, action, status, posi)
        }
    }

    // 通过不通过
    fun commitApproveInfo(model: SubmitTaskApproveModel, status: Int, posi: Int) {
        viewModelScope.launch {
            // status and posi travel with the submitted model, so the approval result can be tied
            // back to its status and list row.
            runCommitApproveInfo(model, status, posi)
        }
    }
}
