/*
 * Holds the observable state for the task screens and starts their network calls. Each public
 * method launches a coroutine in viewModelScope and either calls httpManager.service directly or
 * hands the work to a helper, often passing this view model along. The direct calls all follow one
 * pattern: on success a non-null payload is posted to a LiveData field, a token error sets state
 * to ApiState.tokenError(), and any other failure sets state to ApiState.error with the response's
 * status and message. Task details take two requests in order, the task first and then its field
 * dictionary, and handleDetails merges the two before publishing.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskFollowedModel
import com.torromex.okrt.android.pojo.AddTaskRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.ApproveTaskUrgeRequestModel
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.CreateTaskResult
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.RequestTaskListModel
import com.torromex.okrt.android.pojo.RequestTodoTaskModel
import com.torromex.okrt.android.pojo.ShortcutGroupDictionaryModel
import com.torromex.okrt.android.pojo.ShortcutListModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.TaskFollowedMembers
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.TaskWorkingHoursStatistics
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.pojo.UpdateWorkTimeModel
import com.torromex.okrt.android.pojo.WorkTimeModel
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Setting LiveData.value directly is valid here because every write happens in coroutines launched
 * in viewModelScope, which dispatches on the main thread.
 */
class TaskVM : BaseViewModel() {


    /**
     * Filled by uploadFile with the attachment info the server returns for the files just sent.
     */
    val annexInfo = MutableLiveData<List<AnnexInfoModel>>()
    val workTimeDetailsList = MutableLiveData<List<WorkTimeModel>>()

    val memberList = MutableLiveData<List<ChargeUser>>()
    val shortcutListModel = MutableLiveData<List<ShortcutListModel>>()
    /**
     * Filled by getConditionInfo.
     */
    val shortcutConditionListModel = MutableLiveData<List<ShortcutListModel>>()
    val shortcutConditionModel = MutableLiveData<ShortcutListModel>()

    /**
     * Filled by getShortcutGroupDictionary.
     */
    val groupDictionaryModelList = MutableLiveData<List<ShortcutGroupDictionaryModel>>()
    val taskGroupList = MutableLiveData<List<TaskGroupListModel>>()
    val processModelList = MutableLiveData<List<ProcessListModel>>()
    /**
     * Shared by getTaskListByFollowUser and getTodoTaskList, so one observer receives pages from
     * both requests, whichever arrives last.
     */
    val ranloTaskList = MutableLiveData<PageModel<TaskInfoModel>>()
    /**
     * Filled by getFollowPageList.
     */
    val taskFollowedList = MutableLiveData<PageModel<TaskFollowedMembers>>()

    /**
     * Published only after handleDetails has written the task's values into the dictionary's
     * fields.
     */
    val taskFieldDictionary = MutableLiveData<TaskFieldDictionary>()
    /**
     * Set by getTaskDetails as soon as the first request succeeds, before the field dictionary is
     * requested, so observers can see the details before taskFieldDictionary changes.
     */
    val taskDetails = MutableLiveData<TaskDetailsModel>()

    //***点击修改状态
    val updateStatus = MutableLiveData<UpdateTaskStatusResult>()

    /**
     * Unlike the other fields this is a var; assigning a new MutableLiveData would leave observers
     * attached to the old instance and they would no longer receive state changes.
     */
    var state = MutableLiveData<ApiState.State>()

    //***成功的回调
    val updateSucc = MutableLiveData<Boolean>()
    val followSucc = MutableLiveData<Boolean>()
    val modifyTitle = MutableLiveData<Boolean>()
    val deleSucc = MutableLiveData<Boolean>()
    val bindKrId = MutableLiveData<String>()
    val ganChartNum = MutableLiveData<Int>()
    /**
     * Filled by getPreviewFile.
     */
    val previewUrl = MutableLiveData<String>()
    val addTaskResult = MutableLiveData<CreateTaskResult>()
    val addUpdateWorkRecord = MutableLiveData<WorkTimeModel>()

    val taskWorkingHoursStatistics = MutableLiveData<TaskWorkingHoursStatistics>()

    val approveActionModel = MutableLiveData<ApproveActionModel>()
    val approveDetailsModel = MutableLiveData<ApproveDetailsModel>()
    val approveModifySucc =MutableLiveData<Boolean>()
    val approveUrgeSucc =MutableLiveData<Boolean>()

    /**
     * 上传文件相关
     */
    fun uploadFile(ossFileEntityList: MutableList<EssFile>) {
        // The commit-progress state is shown before the body is built and hidden as soon as the
        // response returns, whatever its outcome.
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_COMMIT
            // FORM type makes the parts go out as multipart/form-data fields.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Every file goes under the same part name "multipartFiles", so the server receives
            // them as one repeated field; a mimeType that does not parse gives null, and that part
            // is then sent without a content type.
            ossFileEntityList.forEach { item ->
                builder.addFormDataPart(
                    "multipartFiles",
                    item.name,
                    item.file.asRequestBody(item.mimeType.toMediaTypeOrNull())
                )
            }
            // OkHttp's build() throws when there are no parts, so an empty list fails here before
            // any request is made; only the list of parts is passed to the service, not the
            // assembled body.
            builder.build().parts.let {
                val liveRanloResult = httpManager.service.uploadFiles(it)
                state.value = ApiState.State.HIDE_COMMIT
                // Success with null data posts nothing, so observers of annexInfo are not
                // notified.
                if (liveRanloResult.isSuccess()) {
                    liveRanloResult.data?.let { p ->
                        annexInfo.value = p
                    }
                } else if (liveRanloResult.isTokenError()) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
                }
            }

        }
    }

    //***获取筛选数据字典
    fun getShortcutGroupDictionary() {
        // No loading state is emitted for this request, unlike getPreviewFile and the paged task
        // lists.
        viewModelScope.launch {
            val liveRanloResult = httpManager.service.getShortcutGroupDictionary()
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    groupDictionaryModelList.value = p
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }


//***筛选相关
    fun getGroupDetails(identification: String, model: RequestTaskGroupModel) {
        viewModelScope.launch {
            // The helper does the work; this wrapper only supplies viewModelScope, so the call is
            // cancelled when the view model is cleared.
            getGroupDetailsCoroutine(identification, model)

        }

    }

    fun getShortcutList(module: String) {
        viewModelScope.launch {
            getShortcutListCoroutine(module)
        }
    }


    fun getShortcutDetails(id: String) {
        viewModelScope.launch {
            getShortcutDetailsCoroutine(id)
        }
    }

    fun getConditionInfo() {
        viewModelScope.launch {
            // Same result pattern as getShortcutGroupDictionary, posting to
            // shortcutConditionListModel.
            val liveRanloResult = httpManager.service.getConditionInfo()
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    shortcutConditionListModel.value = p
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }


    /**
     * 获取任务字段数据
     */
    fun getTaskFieldModel(type: Int) {
        viewModelScope.launch {
            getTaskFieldModelRequest(type)
        }
    }


    fun updateFieldValue(model: UpdateFieldValueModel) {
        viewModelScope.launch {
            // The two-argument call resolves to a different function from this one-argument
            // method, so it is not recursion; it receives this view model as its second argument.
            updateFieldValue(model, this@TaskVM)

        }
    }


    fun updateTaskLabel(taskId: String, labelList: List<LabelListModel>) {
        viewModelScope.launch {
            updateTaskLabel(taskId, labelList, this@TaskVM)
        }
    }

    fun updateTaskPriority(taskId: String, priorityId: String) {
        viewModelScope.launch {
            updateTaskPriority(taskId, priorityId, this@TaskVM)
        }
    }


    fun getProjectTaskField(projectId: String) {
        viewModelScope.launch {
            getProjectTaskFieldCoroutine(projectId)
        }
    }

    fun getProcessList(projectId: String) {
        viewModelScope.launch {
            getProcessListCoroutine(projectId)
        }
    }

    fun updateRelatedProcess(processId: String, taskId: String) {
        viewModelScope.launch {
            updateRelatedProcess(processId, taskId, this@TaskVM)
        }
    }


    fun updateFollowTask(operate: String, taskId: String) {
        viewModelScope.launch {
            // Argument order differs from this method's parameters: taskId is passed first and
            // operate second.
            updateFollowTask(taskId, operate, this@TaskVM)
        }
    }

    /**
     * 添加任务相关
     */

    fun addTask(model: AddTaskRequestModel) {
        viewModelScope.launch {
            addTaskRequest(model)
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // The loading state brackets the request and is hidden before the result is examined,
            // so it clears on success and on failure alike.
            state.value = ApiState.State.SHOW_LOADING
            val liveRanloResult = httpManager.service.getPreviewFile(fileName)
            state.value = ApiState.State.HIDE_LOADING
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    previewUrl.value = p
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }


    fun updateTaskInfo(taskId: String, info: String) {
        viewModelScope.launch {
            // info is passed before taskId, the reverse of this method's parameter order.
            updateTaskInfo(info, taskId, this@TaskVM)

        }
    }

    fun updateTaskChargeUser(taskId: String, chargeUserIds: String, originatorId: String) {
        viewModelScope.launch {
          // The order changes here to chargeUserIds, originatorId, taskId, with the view model
          // last.
          updateTaskChargeUser(chargeUserIds, originatorId, taskId, this@TaskVM)

        }
    }

    fun updateTaskLeader(taskId: String, originatorId: String?) {
        viewModelScope.launch {
            updateTaskLeader(taskId, originatorId, this@TaskVM)
        }
    }


    fun updateTaskDateTime(taskId: String, endDate: String?, startDate: String?, dateType: Int) {
        viewModelScope.launch {
            // The helper takes startDate before endDate, while this method declares endDate before
            // startDate, so keep the mapping by name when editing.
            updateTaskDateTime(startDate, endDate, dateType, taskId, this@TaskVM)
        }
    }

    fun deleteTaskDate(taskId: String, dateType: Int) {
        viewModelScope.launch {
            deleteTaskDateCoroutine(taskId, dateType)
        }
    }

    fun getGanChartNum(taskId: String) {
        viewModelScope.launch {
            getGanChartNumCoroutine(taskId)
        }
    }

    fun updateTaskTitle(taskId: String, title: String) {
        viewModelScope.launch {
            // title goes first and taskId second.
            updateTaskTitle(title, taskId, this@TaskVM)
        }
    }

    fun updateTaskStatus(taskId: String, status: Int, position: Int) {

        viewModelScope.launch {
            // status goes first and position last, after the view model.
            updateTaskStatus(status, taskId, this@TaskVM, position)
        }
    }


    fun updateTaskShare(taskId: String, isShare: Int) {
        viewModelScope.launch {
            // isShare is passed before taskId.
            updateTaskShare(isShare, taskId, this@TaskVM)

        }
    }


    fun deleteTask(taskId: String) {
        viewModelScope.launch {
            deleteTaskCoroutine(taskId)
        }
    }


    fun getTaskDetails(taskId: String) {
        viewModelScope.launch {
            // With CoroutineStart.LAZY the body does not run until await starts it. Because it
            // runs in GlobalScope it is not a child of viewModelScope and keeps running if the
            // view model is cleared, while the launching coroutine suspends at await until it
            // finishes.
            val defferRanlot = GlobalScope.async(start = CoroutineStart.LAZY) { getTaskDetailsResult(taskId) }
            val pojo = defferRanlot.await()
            if (pojo.isSuccess()) {
                taskDetails.value = pojo.data
                // The field dictionary is requested only after the details succeed; if this second
                // call fails, taskDetails has already been posted but taskFieldDictionary keeps
                // its previous value.
                val result = httpManager.service.getTaskDetailField(taskId)
                if (result.isSuccess()) {
                    // pojo.data can be null here; handleDetails reaches it only through safe
                    // calls, so a null simply leaves the fields unfilled.
                    handleDetails(pojo.data, result.data)
                } else if (result.isTokenError()) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(result.status, result.message)
                }
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * Writes the task's stored values into each dictionary field in place, then publishes the
     * dictionary. When fieldAttribute is non-null it alone decides the handling; fieldType is
     * consulted only when fieldAttribute is null. Values are matched to fields by fieldId == id,
     * and only the first match is used.
     */
    private fun handleDetails(details: TaskDetailsModel?, fieldDic: TaskFieldDictionary?) {
        fieldDic?.fieldDictionaryList?.forEach { item ->
            if (item.fieldAttribute != null) {
                when (item.fieldAttribute) {
                    "singleChoice" -> {
                        // choiceList is cleared only when a matching value exists, then it keeps
                        // the choices whose value equals the stored string exactly; with no match
                        // the existing choiceList is left as it was.
                        details?.fieldValueList?.filter { it.fieldId == item.id }?.getOrNull(0)
                            ?.let { fieldValue ->
                                try {
                                    item.choiceList.clear()
                                    item.fieldsCustomfieldsChoices?.filter { it.value == fieldValue.value }
                                        ?.let { item.choiceList.addAll(it) }
                                } catch (e: Exception) {
                                    println("任务详情数据的单选转换错误")
                                }
                            }
                    }
                    "multipleChoice" -> {
                        // Cleared before the lookup, so a multiple-choice field with no stored
                        // value ends with an empty choiceList.
                        item.choiceList.clear()
                        details?.fieldValueList?.filter { it.fieldId == item.id }?.getOrNull(0)
                            ?.let { fieldValue ->
                                try {
                                    // A stored value of "3,7" splits into ["3","7"] and keeps the
                                    // choices valued "3" or "7", but not "37". Pieces are not
                                    // trimmed, so "3, 7" yields " 7", which matches no choice "7".
                                    val valueList =
                                        fieldValue.value?.split(",")?.toMutableList()
                                    item.fieldsCustomfieldsChoices?.filter {
                                        valueList?.contains(it.value) == true
                                    }
                                        ?.let { item.choiceList.addAll(it) }
                                } catch (e: Exception) {
                                    println("任务详情数据的多选转换错误")
                                }
                            }
                    }
                    "file" -> {
                        details?.fieldValueList?.filter { it.fieldId == item.id }?.getOrNull(0)
                            ?.let { fieldValue ->
                                try {
                                    // The value is parsed as JSON with kotson's reified fromJson,
                                    // its type taken from fileList's element type, and the results
                                    // are appended without clearing the list. Malformed JSON or a
                                    // null parse result throws before addAll runs and is caught
                                    // below, leaving fileList unchanged.
                                    fieldValue.value?.let { value ->
                                        item.fileList
                                            .addAll(Gson().fromJson(value)!!)
                                    }
                                } catch (e: Exception) {
                                    println("任务详情数据的文件转换错误")
                                }
                            }
                    }
                    else -> {
                        // Any other attribute copies the raw stored string into contentValue; a
                        // field with no matching value keeps its previous contentValue.
                        details?.fieldValueList?.filter { it.fieldId == item.id }
                            ?.getOrNull(0)
                            ?.let { fieldValue ->
                                item.contentValue = fieldValue.value
                            }
                    }
                }
            } else if (item.fieldType != null) {
                // These values come from fixed properties of the task rather than from
                // fieldValueList.
                when (item.fieldType) {
                    "priority" -> {
                        // Becomes null when the task has no priority.
                        item.contentValue = details?.priority?.value
                    }
                    "tag" -> {
                        // Labels are appended, so anything already in labelList stays.
                        details?.labelArray?.let { item.labelList.addAll(it) }
                    }
                    "note" -> {
                        item.contentValue = details?.information
                    }
                    else -> {

                    }
                }
            }
        }
        // Posted even when fieldDic is null; the in-place edits above are already done, so
        // observers see the filled lists.
        taskFieldDictionary.value = fieldDic
    }


    fun getKrTaskList(
        objId: String, keyId: String, dateSort: String, roleType: String?,
        pageNum: String, pageSize: String
    ) {
        viewModelScope.launch {
            getKrTaskListCoroutine(objId, keyId, dateSort, roleType, pageNum, pageSize)
        }
    }

    fun getSummarizeTaskList(status: String, keyword: String?, dateSort: String?, pageNum: String) {
        viewModelScope.launch {
            // pageNum is passed first, ahead of status, keyword and dateSort.
            getSummarizeTaskListRequest(pageNum, status, keyword, dateSort)
        }
    }

    fun getTaskListByFollowUser(
        userId: String, pageNum: String, pageSize: String
    ) {
        viewModelScope.launch {
            // Same loading bracket as getPreviewFile; the successful page goes to the shared
            // ranloTaskList.
            state.value = ApiState.State.SHOW_LOADING
            val liveRanloResult =
                httpManager.service.getTaskListByFollowUser(userId, pageNum, pageSize)
            state.value = ApiState.State.HIDE_LOADING
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    ranloTaskList.value = p!!
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }


    fun getTodoTaskList(model: RequestTodoTaskModel, pageNum: String, pageSize: String) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            // The request model and paging strings go straight to the service, and the result is
            // posted to the same ranloTaskList used by getTaskListByFollowUser.
            val liveRanloResult = httpManager.service.getTodoTaskList(model, pageNum, pageSize)
            state.value = ApiState.State.HIDE_LOADING
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    ranloTaskList.value = p!!
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }


    fun getShortcutTaskList(
        model: RequestTaskListModel, pageNum: String, pageSize: String
    ) {
        viewModelScope.launch {
            getShortcutTaskListRequest(pageNum, pageSize, model)
        }
    }


    fun getMeetingTaskList(objId: String, taskStatus: String?, pageNum: Int) {
        viewModelScope.launch {
            getMeetingTaskListCoroutine(objId, taskStatus, pageNum)
        }
    }


    fun getWorkTimeDetails(taskId: String, hourType: Int) {
        viewModelScope.launch {
            getWorkTimeDetailsRequest(taskId, hourType)
        }
    }

    fun getWorkTimeTotal(taskId: String?) {
        viewModelScope.launch {
            getWorkTimeTotalRequest(taskId)
        }
    }


    fun deleteWorkTimeRecord(id: String) {
        viewModelScope.launch {
            deleteWorkTimeRecordCoroutine(id)
        }
    }

    fun addWorkTimeRecord(model: UpdateWorkTimeModel) {
        viewModelScope.launch {
            addWorkTimeRecordRequest(model)
        }
    }


    fun getWorkTimeUser(taskId: String?) {
        viewModelScope.launch {
            getWorkTimeUserRequest(taskId)
        }
    }

    fun updateWorkTimeRecord(model: UpdateWorkTimeModel) {
        viewModelScope.launch {
            updateWorkTimeRecord(model, this@TaskVM)
        }
    }

    fun updateRelatedKr(model: ModifyKrRequestModel) {
        viewModelScope.launch {
            updateRelatedKr(model, this@TaskVM)
        }
    }

    fun deleteRelatedInfo(taskId: String) {
        viewModelScope.launch {
            deleteRelatedInfoCoroutine(taskId)
        }
    }

    fun deleTaskFollow(memberId: String) {

        viewModelScope.launch {
            deleTaskFollowRequest(memberId)
        }
    }

    fun addFollowList(model: List<AddTaskFollowedModel>) {
        viewModelScope.launch {
            addFollowListRequest(model)
        }
    }


    fun getFollowPageList() {
        viewModelScope.launch {
            // The arguments "1" and "100" are fixed, and no parameter lets a caller change them.
            val liveRanloResult = httpManager.service.getFollowPageList("1", "100")
            if (liveRanloResult.isSuccess()) {
                liveRanloResult.data?.let { p ->
                    taskFollowedList.value = p
                }
            } else if (liveRanloResult.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(liveRanloResult.status, liveRanloResult.message)
            }
        }
    }

    /**
     * status and posi default to 0 and are nullable, so a caller can omit them or pass null
     * explicitly.
     */
    fun getApprovalInfo(businessId:String?,businessExtId:String?,action:Int,status:Int?=0,posi:Int?=0) {
        viewModelScope.launch {
            getApprovalInfoCoroutine(businessId,businessExtId,action,status, posi)
        }
    }


    fun getApprovalDetails(businessId: String?, businessExtId: String?) {
        viewModelScope.launch {
            getApprovalDetailsCoroutine(businessId,businessExtId)
        }

    }


    /**
     * This overload without status and position calls a different helper from the three-argument
     * form below.
     */
    fun commitApproveInfo(model: SubmitTaskApproveModel) {
        viewModelScope.launch {
            commitApproveInfoRequest(model)
        }
    }

    /**
     * Passes status and posi to commitApproveInfoWithStatusRequest along with the model.
     */
    fun commitApproveInfo(model: SubmitTaskApproveModel,status:Int,posi:Int) {
        viewModelScope.launch {
            commitApproveInfoWithStatusRequest(model,status, posi)
        }
    }


    fun approveProcess(model: ApproveProcessRequestModel) {
        viewModelScope.launch {
            approveProcessRequest(model)
        }
    }

    fun urgeTaskApprove(model: ApproveTaskUrgeRequestModel) {
        viewModelScope.launch {
            // Like the other wrappers, this only scopes the helper to viewModelScope.
            urgeTaskApproveCoroutine(model)

        }
    }

}
