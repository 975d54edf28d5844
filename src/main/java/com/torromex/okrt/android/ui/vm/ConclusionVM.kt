/*
 * Backs the conclusion screens: each public method starts a coroutine in viewModelScope, calls the
 * HTTP service or a suspend helper, and publishes the result through a MutableLiveData field that
 * the UI observes. The shared state field carries loading and commit signals and every failure,
 * split into a token error or a general error with status and message. Loading a conclusion's
 * details takes two requests in sequence: first its stored values, then its template.
 * handleDetails then copies each stored value into the matching template field before the filled
 * template is published. viewModelScope runs on the main thread, which assigning LiveData.value
 * requires.
 */
package com.torromex.okrt.android.ui.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddConclusionModel
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionCommentModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionList
import com.torromex.okrt.android.pojo.ConclusionListItem
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.pojo.ProjectPojo
import com.torromex.okrt.android.pojo.SaveConclusionModel
import com.torromex.okrt.android.pojo.SchedulePlanPojo
import com.torromex.okrt.android.pojo.SummaryStatisticsInfo
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.TaskPojo
import com.torromex.okrt.android.pojo.TeamStatisticsDetail
import com.torromex.okrt.android.pojo.TemplateModel
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.view.richeditor.RichUtils
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Most public methods only launch a coroutine that hands their arguments to a suspend function and
 * return at once, so callers must observe the LiveData fields for results rather than expect them
 * on return.
 */
class ConclusionVM : BaseViewModel() {
    /**
     * Shared by all requests, so a later error or loading signal replaces an earlier one;
     * observers see only the latest state.
     */
    var state: MutableLiveData<ApiState.State> = MutableLiveData()
    val conclusionListItem = MutableLiveData<ConclusionListItem>()
    val deleteSucc = MutableLiveData<Boolean>()
    val commentSucc = MutableLiveData<Boolean>()
    val addShareSucc = MutableLiveData<Boolean>()
    val saveModel = MutableLiveData<SaveConclusionModel>()
    /**
     * Receives the raw stored values as soon as the first detail request succeeds, before the
     * template request has finished.
     */
    val conclusionDetailsModel = MutableLiveData<ConclusionDetailsModel>()
    /**
     * Published only after its fields have been filled from the stored values (or, for meeting
     * conclusions, as received), so observers get a ready-to-render template.
     */
    val mouldDetailsModel = MutableLiveData<ConclusionMouldDetailsModel>()
    val conclusionCommentList = MutableLiveData<ConclusionList>()
    val previewUrl = MutableLiveData<String>()
    val needSubmitList = MutableLiveData<List<NeedSubmitModel>>()
    val teamStatisticsInfo = MutableLiveData<SummaryStatisticsInfo>()
    val teamStatisticsDetail = MutableLiveData<TeamStatisticsDetail>()
    val mouldList = MutableLiveData<TemplateModel>()
    val annexInfos = MutableLiveData<List<AnnexInfoModel>>()

    /**
     * Overload taking a nullable read status, a summary type and a page; the other overload lists
     * by creator id instead.
     */
    fun getConclusionList(readStatus: Int?, summarizeType: Int, pageNum: Int) {
        viewModelScope.launch {
            requestConclusionList(readStatus, summarizeType, pageNum)
        }
    }

    fun getConclusionList(createUserId: String, pageNum: Int) {
        viewModelScope.launch {
            requestConclusionListByUser(createUserId, pageNum)
        }
    }
    fun getConclusionDetails(id: String, mouldId: String?) {
        viewModelScope.launch {
            // The lazy async starts only when await is called, and the launching coroutine
            // suspends until the response arrives, so the result is handled back in
            // viewModelScope.
            val result = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getConclusionDetails(id)
            }.await()

            if(result.isSuccess) {
                // Posted before the template is fetched, so a screen observing both fields gets
                // the values first and the template later.
                conclusionDetailsModel.value = result.data
                // Requested with the conclusion id and the template id, falling back to "1" when
                // mouldId is null.
                val templateResult = httpManager.service.getConclusionModuleDetails(id, mouldId?:"1")
                if(templateResult.isSuccess) {
                    // Both bodies are passed even if null; handleDetails skips merging and
                    // publishing when the template data is null.
                    handleDetails(result.data, templateResult.data)
                } else {
                    // A template failure leaves conclusionDetailsModel already set, so the screen
                    // may hold values with no template.
                    if (templateResult.isTokenError)
                        state.value = ApiState.tokenError()
                    else
                        state.value = ApiState.error(templateResult.status, templateResult.message)
                }
            } else {
                if(result.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * Merges stored field values into the template's custom field descriptors in place,
     * dispatching on each field's fieldAttribute, and then publishes the template to
     * mouldDetailsModel.
     */
    private fun handleDetails(
        taskDetai: ConclusionDetailsModel?,
        fieldDic: ConclusionMouldDetailsModel?
    ) {
        // For every template field, the stored value is looked up by fieldId equal to the field's
        // id; fields with no stored value are left untouched.
        fieldDic?.customFieldsInfoArray?.forEach { info ->
            when (info.fieldAttribute) {
                "picture", "file" -> {
                    // Only the first matching stored value is used; any further entries with the
                    // same fieldId are ignored.
                    taskDetai?.fieldValueList?.filter { it.fieldId == info.id }?.getOrNull(0)
                        ?.let {
                            if (it.fieldValue != null) {
                                try {
                                    // Appends rather than replaces, so running this twice on the
                                    // same template object would duplicate files; a parse failure
                                    // is printed and leaves fileList as it was.
                                    info.fileList.addAll(
                                        Gson().fromJson(
                                            it.fieldValue,
                                            typeToken<List<AnnexInfoModel>>()
                                        )
                                    )
                                } catch (e: Exception) {
                                    println("小结详情数据的文件转换错误")
                                }
                            }
                        }
                }
                "task" -> {
                    // Logs every matching stored value as JSON, not only the first one used below.
                    OkrLogger.e(Gson().toJson(taskDetai?.fieldValueList?.filter { it.fieldId == info.id }))
                    (taskDetai?.fieldValueList?.filter { it.fieldId == info.id }?.getOrNull(0))?.let {
                        if (it.fieldValue != null) {
                            try {
                                info.taskList.addAll(
                                    Gson().fromJson(
                                        it.fieldValue,
                                        typeToken<List<TaskInfoModel>>()
                                    )
                                )
                            } catch (e: Exception) {
                                println("小结详情数据的任务转换错误")
                            }
                        }
                    }
                }
                "multipleChoice" -> {
                    // Cleared first, so unlike the other list fields the choices always reflect
                    // just this stored value; for example a stored value of ["A","B"] leaves
                    // choiceList as [A, B].
                    info.choiceList.clear()
                    taskDetai?.fieldValueList?.filter { it.fieldId == info.id }
                        ?.getOrNull(0)?.let {
                            if (it.fieldValue != null) {
                                try {
                                    info.choiceList.addAll(
                                        Gson().fromJson(
                                            it.fieldValue,
                                            typeToken<List<String>>()
                                        )
                                    )
                                } catch (e: Exception) {
                                    println("小结详情数据的多选转换错误")
                                }
                            }
                        }
                }
                "singleChoice" -> {
                    // Single choice keeps the stored string as it is, with no JSON parsing.
                    taskDetai?.fieldValueList?.filter { it.fieldId == info.id }?.getOrNull(0)?.let {
                        if (it.fieldValue != null) {
                            try {
                                info.contentValue = it.fieldValue
                            } catch (e: Exception) {
                                println("小结详情数据的单选转换错误")
                            }
                        }
                    }
                }
                "okrt" -> {
                    // OKR fields hold a JSON array of targets; the extra per-target details are
                    // read afterwards from extendValueArray of the same stored entry.
                    taskDetai?.fieldValueList?.filter { it.fieldId == info.id }?.getOrNull(0)?.let {
                        if (it.fieldValue != null) {
                            try {
                                info.okrList.addAll(
                                    Gson().fromJson(
                                        it.fieldValue,
                                        typeToken<List<TargetPojo>>()
                                    )
                                )
                            } catch (e: Exception) {
                                println("小结详情数据的okr转换错误")
                            }
                        }
                        // Runs even when fieldValue is null, then working on whatever okrList
                        // already holds.
                        try {
                            // Each target collects the extend values whose businessId equals its
                            // id and whose businessType is 1; later matches overwrite earlier ones
                            // for the same property.
                            info.okrList.forEach { target ->
                                // businessType 1 belongs to an objective, 2 to a key result
                                (it.extendValueArray)?.filter { value-> value?.businessId == target.id && value?.businessType == 1 }?.forEach { value ->
                                    // type 1 is the explanation, type 2 the problem with its solutions
                                    when (value?.type) {
                                        // Problem entry: the content becomes objProblem, and each
                                        // nested solution fills one list or text by its type, e.g.
                                        // a solution of type 3 is parsed as an array of
                                        // ProjectPojo into projectList.
                                        2 -> {
                                            target.objProblem = value.content
                                            value.extendSolutionArray?.forEach { sub ->
                                                // solution type 1: plan text, 2: tasks, 3: projects, 4: schedules
                                                when (sub?.type) {
                                                    1 -> target.planContent =
                                                        sub?.solution
                                                    // The solution is converted to a string before
                                                    // parsing, so it must hold a JSON array of the
                                                    // expected item type.
                                                    2 -> target.taskList =
                                                        Gson().fromJson(
                                                            sub?.solution.toString(),
                                                            typeToken<ArrayList<TaskPojo>>()
                                                        )
                                                    3 -> target.projectList =
                                                        Gson().fromJson(
                                                            sub?.solution.toString(),
                                                            typeToken<ArrayList<ProjectPojo>>()
                                                        )
                                                    4 -> target.scheduleList =
                                                        Gson().fromJson(
                                                            sub?.solution.toString(),
                                                            typeToken<ArrayList<SchedulePlanPojo>>()
                                                        )
                                                }
                                            }
                                        }
                                        1 -> target.objExpend =
                                            value.content
                                    }
                                }
                                // Key results use the same scheme, matched by kr.id with
                                // businessType 2, setting krProblem, krExpend and the kr plan and
                                // lists.
                                target.keyresultsList.forEach { kr ->
                                    (it.extendValueArray)?.filter { value-> value?.businessId == kr.id && value?.businessType == 2 }?.forEach { value ->
                                        when (value?.type) {
                                            2 -> {
                                                kr.krProblem = value.content
                                                value.extendSolutionArray?.forEach { sub ->
                                                    when (sub?.type) {
                                                        1 -> kr.planContent =
                                                            sub?.solution
                                                        2 -> kr.taskList =
                                                            Gson().fromJson(
                                                                sub?.solution.toString(),
                                                                typeToken<ArrayList<TaskPojo>>()
                                                            )
                                                        3 -> kr.projectList =
                                                            Gson().fromJson(
                                                                sub?.solution.toString(),
                                                                typeToken<ArrayList<ProjectPojo>>()
                                                            )
                                                        4 -> kr.scheduleList =
                                                            Gson().fromJson(
                                                                sub?.solution.toString(),
                                                                typeToken<ArrayList<SchedulePlanPojo>>()
                                                            )
                                                    }
                                                }
                                            }
                                            1 -> kr.krExpend =
                                                value.content
                                        }
                                    }
                                }

                            }
                        } catch(e: Exception){
                            // One try covers all targets, so a bad solution stops processing of
                            // the remaining targets and key results while keeping what was already
                            // assigned.
                            println("小结okr新加字段转换错误")
                        }
                    }
                }
                else -> taskDetai?.fieldValueList?.filter { it.fieldId == info.id }?.getOrNull(0)?.let {
                    // Any other attribute is treated as rich text: an empty or null value becomes
                    // "", otherwise the HTML is passed through RichUtils.limitImgSize.
                    if (TextUtils.isEmpty(it.fieldValue)) info.contentValue =
                        "" else info.contentValue =
                        RichUtils.limitImgSize(it.fieldValue)
                }
            }
        }
        // Published only after all fields were processed; a null template publishes nothing.
        fieldDic?.let {
            mouldDetailsModel.value = it
        }
    }

    fun getConclusionModuleDetails(summarizeId: String?, templateId: String?) {
        viewModelScope.launch {
            requestConclusionModuleDetails(summarizeId, templateId)
        }
    }

    /**
     * Same two-step sequence as getConclusionDetails, but the stored values come from
     * getMeetingConclusionDetailResult and the template is published without merging values into
     * it.
     */
    fun getMeetingConclusionDetail(id: String, mouldId: String?) {
        viewModelScope.launch {
            val result = GlobalScope.async(start = CoroutineStart.LAZY) {
                getMeetingConclusionDetailResult(id)
            }.await()
            if(result.isSuccess) {
                conclusionDetailsModel.value = result.data
                val templateResult = httpManager.service.getConclusionModuleDetails(id, mouldId?:"1")
                if(templateResult.isSuccess) {
                    // Null template data on success posts nothing and sets no error.
                    templateResult.data?.let {
                        mouldDetailsModel.value = it
                    }
                } else {
                    if (templateResult.isTokenError)
                        state.value = ApiState.tokenError()
                    else
                        state.value = ApiState.error(templateResult.status, templateResult.message)
                }
            } else {
                if(result.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    fun getConclusionComments(id: String, pageNum: Int) {
        viewModelScope.launch {
            requestConclusionComments(id, pageNum)
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // Loading is shown only around the request itself.
            state.value = ApiState.State.SHOW_LOADING
            val result = httpManager.service.getPreviewFile(fileName)
            // Hidden before the result is checked, so the indicator goes away on success and on
            // failure alike.
            state.value = ApiState.State.HIDE_LOADING
            if (result.isSuccess) {
                // A successful response with null data leaves previewUrl unchanged and reports
                // nothing.
                result.data?.let {
                    previewUrl.value = it
                }
            } else {
                if (result.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * Sets SHOW_COMMIT synchronously before launching, so the UI sees it even before the coroutine
     * starts.
     */
    fun commitComment(model: ConclusionCommentModel, fileList: MutableList<EssFile>) {
        state.value = ApiState.State.SHOW_COMMIT
        viewModelScope.launch {
            // The swapped argument order selects the suspend overload taking the file list first;
            // this is not a recursive call.
            commitComment(fileList, model)
        }
    }

    fun deleteConclusion(id: String) {
        viewModelScope.launch {
            requestDeleteConclusion(id)
        }
    }

    fun deleteConclusionComment(id: String) {
        viewModelScope.launch {
            requestDeleteConclusionComment(id)
        }
    }

    fun cancelConclusion(id: String) {
        viewModelScope.launch {
            requestCancelConclusion(id)
        }
    }

    /**
     * bitmapString, type and finishActivity are passed through unchanged to the suspend overload.
     */
    fun saveConclusion(model: AddConclusionModel, bitmapString: String, type: Int, finishActivity: Boolean) {
        viewModelScope.launch {
            // Argument order again selects the other overload, with bitmapString first.
            saveConclusion(bitmapString, model, type, finishActivity)
        }
    }

    fun addConclusionShareMember(model: AddConclusionShareMemberModel) {
        viewModelScope.launch {
            requestAddConclusionShareMember(model)
        }
    }

    /**
     * name defaults to "" but may also be passed as null, and both are forwarded unchanged.
     */
    fun getConclusionMouldList(isAdmin: Int, name: String? = "") {
        viewModelScope.launch {
            // Resolves to the overload taking name first and isAdmin second.
            getConclusionMouldList(name, isAdmin)
        }
    }

    /**
     * Upload progress and results are reported by requestUploadFile, not by this launcher.
     */
    fun uploadFile(ossFileEntityList: List<EssFile>) {
        viewModelScope.launch {
            requestUploadFile(ossFileEntityList)
        }
    }

    /**
     * A successful response with null data leaves needSubmitList unchanged.
     */
    fun getNeedSubmitSummary() {
        viewModelScope.launch {
            val result = httpManager.service.getNeedSubmitSummary()
            if (result.isSuccess) {
                result.data?.let {
                    needSubmitList.value = it
                }
            } else {
                if (result.isTokenError)
                    state.value = ApiState.tokenError()
                else
                    state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    fun getTeamStatisticsList(pageNum: Int) {
        viewModelScope.launch {
            requestTeamStatisticsList(pageNum)
        }
    }

    fun deleteTeamStatistics(id: String) {
        viewModelScope.launch {
            requestDeleteTeamStatistics(id)
        }
    }

    /**
     * startTime and endTime are forwarded as given, with no parsing or range check here.
     */
    fun getTeamStatisticsDetail(id: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            requestTeamStatisticsDetail(id, startTime, endTime)
        }
    }

    /**
     * Three-argument overload goes to requestDeleteScheduleV2 with the change date and deletion
     * type, while the one-argument overload below calls requestDeleteSchedule with only the id.
     */
    fun deleteSchedule(id: String, changeDate: String, deleType: String) {
        viewModelScope.launch {
            requestDeleteScheduleV2(id, changeDate, deleType)
        }
    }

    fun deleteSchedule(scheduleId: String) {
        viewModelScope.launch {
            requestDeleteSchedule(scheduleId)
        }
    }
}
