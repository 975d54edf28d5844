package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.AddTargetExplainSolution
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CreateMeetingModel
import com.torromex.okrt.android.pojo.CreateMeetingResponseModel
import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingAdoptionKr
import com.torromex.okrt.android.pojo.MeetingAdoptionObj
import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.pojo.MeetingConsensusData
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData
import com.torromex.okrt.android.pojo.MeetingIgnoreTarget
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.pojo.MeetingJiYaoDataBean
import com.torromex.okrt.android.pojo.MeetingListRequestData
import com.torromex.okrt.android.pojo.MeetingOkrList
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.pojo.MeetingSetJoinPeople
import com.torromex.okrt.android.pojo.MeetingSetRemind
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.pojo.MeetingSyncOkr
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountResult
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountSaveBean
import com.torromex.okrt.android.pojo.MeetingTuiJinAddCommen
import com.torromex.okrt.android.pojo.MeetingTuiJinAddQuestion
import com.torromex.okrt.android.pojo.MeetingTuiJinAdoptSuggest
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeails
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeailsOld
import com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionReturn
import com.torromex.okrt.android.pojo.MeetingTuiJinRemindBean
import com.torromex.okrt.android.pojo.MeetingTuiJinSummary
import com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest
import com.torromex.okrt.android.pojo.MeetingUrgeGroup
import com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean
import com.torromex.okrt.android.pojo.MeetingYiLongDataBean
import com.torromex.okrt.android.pojo.MeetingYiLongToData
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.RoundTableModel
import com.torromex.okrt.android.pojo.RtObjGroupKrModel
import com.torromex.okrt.android.pojo.SaveOverviewModel
import com.torromex.okrt.android.pojo.SetGroupModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.pojo.UpdateMeetingUserModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Each method starts one request on viewModelScope, so the request is cancelled when the ViewModel
 * is cleared. LiveData values are set on the scope's main dispatcher. Results are checked in a
 * fixed order: isSuccess first, then isTokenError, and anything else becomes an error on state.
 * Calling a method twice starts two independent requests, and whichever finishes last writes its
 * LiveData last.
 */
class MeetingVm : BaseViewModel() {
    /**
     * Every request in this class writes to this one LiveData: token errors, failures and generic
     * successes. An observer cannot tell which call produced a value. While the observer is
     * inactive, LiveData keeps only the latest value, so earlier results are lost.
     */
    val state = MutableLiveData<ApiState.State>()
    val addSucc = MutableLiveData<Boolean>()
    val uploadSucc = MutableLiveData<Boolean>()
    val closeSucc = MutableLiveData<Boolean>()
    val adoptSucc = MutableLiveData<Boolean>()
    val deleteSucc = MutableLiveData<Boolean>()
    val startDiscusss = MutableLiveData<Boolean>()
    val meetingListBeans = MutableLiveData<MeetingListRequestData>()
    val cycleInfoList = MutableLiveData<List<MainBigCyclerDataBean>>()
    val meetingGongshiDetails = MutableLiveData<List<MeetingGongShiMeetingData>>()
    val roundTableMeeting = MutableLiveData<RoundTableModel>()
    val objGroupKrModel = MutableLiveData<List<RtObjGroupKrModel>>()
    val meetingDetailsModel = MutableLiveData<MeetingDetailsModel>()
    val meetingOverviewAnnexModel = MutableLiveData<MeetingOverviewAnnexModel>()
    val annexModelList = MutableLiveData<List<AnnexInfoModel>>()
    val previewUrl = MutableLiveData<String>()
    val meetingInfoUserContent = MutableLiveData<MeetingInfoUserContent>()
    val meetingInfoUserContentSave = MutableLiveData<MeetingInfoUserContentSaveModel>()
    val addTargetExplainSucc = MutableLiveData<Boolean>()
    val updateTargetExplain = MutableLiveData<AddTargetExplain>()
    val addTargetExplainSolutionSucc = MutableLiveData<Boolean>()
    val addContentSucc = MutableLiveData<Boolean>()
    val modifyTypeSucc = MutableLiveData<Boolean>()
    val deleteTargetExplainSucc = MutableLiveData<Boolean>()
    val setFieldPublicOrHideSucc = MutableLiveData<Boolean>()
    val meetingComment = MutableLiveData<MeetingCommentModel>()
    val createResponseModel = MutableLiveData<CreateMeetingResponseModel>()
    val meetingCommentList = MutableLiveData<PageModel<MeetingCommentModel>>()
    val okrLists = MutableLiveData<MeetingOkrList>();
    val meetSaveReturnData = MutableLiveData<MeetingAddTargetBean>()
    val changeConfidence = MutableLiveData<Boolean>()
    val changeKrTitle = MutableLiveData<Boolean>()
    val meetinggongshicontent=MutableLiveData<MeetingOverviewAnnexModel>()
    val addKrReturn = MutableLiveData<MeetingInfoKeyresults>()
    val deleteOkrReturn = MutableLiveData<Boolean>()
    val stopMeetingreturn = MutableLiveData<Boolean>()
    val joinPeople = MutableLiveData<Boolean>()
    val remindData = MutableLiveData<Boolean>()
    val meetingComprehensiveData = MutableLiveData<MeetingTuiJinCmprehensiveDeails>()
    val meetingComprehensiveDataOld = MutableLiveData<MeetingTuiJinCmprehensiveDeailsOld>()
    val meetingTuijinOnselfBeans = MutableLiveData<List<MeetingTuiJinOnselfBean>>()
    val meetingQuestionReturn = MutableLiveData<MeetingTuiJinQuestionReturn>()
    val meetingAddQuestionReturn = MutableLiveData<Boolean>()
    val meetingTuijinTeamSuggestList = MutableLiveData<MeetingYiLongDataBean<MeetingTuiJinTeamSuggest>>()
    val meetingDetailsResult = MutableLiveData<MeetingTuiJinQuestionBean>()
    val adaptorSuggest = MutableLiveData<Boolean>()
    val tuijinMeetingCommentStatus = MutableLiveData<Boolean>()
    val meetingSummaryList = MutableLiveData<MeetingYiLongDataBean<MeetingSummartDataBean>>()
    val meetingJiYaoDatabean = MutableLiveData<MeetingJiYaoDataBean>()
    val meetingSummaryReturn = MutableLiveData<Boolean>()
    val historyTuiJinMeeting = MutableLiveData<List<MeetingInfo>>()
    val tuijinMeetingAbout = MutableLiveData<MeetingTuiJinAbountResult>()
    val whoSeeMe = MutableLiveData<List<MeetingWhoSeeMeBean>>()
    val meToWho:MutableLiveData<List<MeetingYiLongToData.PojoBean>> by lazy { MutableLiveData<List<MeetingYiLongToData.PojoBean>>() }
    val saveSummary = MutableLiveData<Boolean>()
    val syncOkrReturn = MutableLiveData<Boolean>()
    val meetingRemindResult = MutableLiveData<Boolean>()
    val historySummaryList = MutableLiveData<MeetingYiLongDataBean<MeeetingFuPanHistorySummaryBean>>()

    fun getCycleList() {
        viewModelScope.launch {
            val pojo = httpManager.meetingService.getCycleList()
            when {
                pojo.isSuccess() -> {
                    val data = pojo.data
                    // A success with a null body still emits an empty list, so cycleInfoList
                    // always receives a non-null list on success.
                    if (data == null) {
                        cycleInfoList.value = ArrayList()
                    } else {
                        cycleInfoList.value = data
                    }
                }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun updateMembers(model: UpdateMeetingUserModel) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.updateMembers(model)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun getMeetingList(pageNum: String, needClear: Boolean) {
        viewModelScope.launch {
            // Page size is fixed at 30. needClear is wrapped with the returned page, unchanged, so
            // it reaches the observer together with the data.
            val pojo = httpManager.meetingService!!.getMeetingList(pageNum, "30")
            when {
                pojo.isSuccess() -> meetingListBeans.value =
                    MeetingListRequestData(pojo.data, needClear)
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun createMeeting(model: CreateMeetingModel) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.createMeeting(model)
            when {
                pojo.isSuccess() ->
                    if (pojo.data != null) {
                        createResponseModel.value = pojo.data
                    } else {
                        state.value = ApiState.success(pojo.status)
                    }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getMeetingDetails(meetingInfoId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getMeetingDetails(meetingInfoId)
            when {
                // A success with a null body goes to state as a generic success instead.
                // meetingDetailsModel therefore only receives non-null models.
                pojo.isSuccess() ->
                    if (pojo.data != null) {
                        meetingDetailsModel.value = pojo.data
                    } else {
                        state.value = ApiState.success(pojo.status)
                    }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getRoundTableDetails(meetingId: String, meetingInfoId: String, attendUserId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getRoundTableDetails(
                meetingId, meetingInfoId, attendUserId
            )
            when {
                // Same null-body fallback as getMeetingDetails: roundTableMeeting only receives
                // non-null models.
                pojo.isSuccess() ->
                    if (pojo.data != null) {
                        roundTableMeeting.value = pojo.data
                    } else {
                        state.value = ApiState.success(pojo.status)
                    }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getObjGroupKrList(meetingId: String?, meetingInfoId: String?, attendUserId: String?) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getObjGroupKrList(
                meetingId, meetingInfoId, attendUserId
            )
            when {
                // Same null-body fallback: objGroupKrModel only receives non-null lists. The
                // nullable ids are forwarded as given.
                pojo.isSuccess() ->
                    if (pojo.data != null) {
                        objGroupKrModel.value = pojo.data
                    } else {
                        state.value = ApiState.success(pojo.status)
                    }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getGongShiMeetingDetails(meetingId: String, meetingInfoId: String, attendUserId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getGongShiMeetingDetails(
                meetingId, meetingInfoId, attendUserId
            )
            when {
                // Same null-body fallback: meetingGongshiDetails only receives non-null lists.
                pojo.isSuccess() ->
                    if (pojo.data != null) {
                        meetingGongshiDetails.value = pojo.data
                    } else {
                        state.value = ApiState.success(pojo.status)
                    }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getMeetingOverview(meetingInfoId: String, type: String, attendUserId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getMeetingOverview(
                meetingInfoId, type, attendUserId
            )
            when {
                // Unlike the detail loaders above, a success with a null body is posted as is.
                // Observers of meetingOverviewAnnexModel can receive null.
                pojo.isSuccess() -> meetingOverviewAnnexModel.value = pojo.data
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else ->
                    state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun saveMeetingOverview(model: SaveOverviewModel) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.saveMeetingOverview(model)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else ->
                    state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * skip is a String here, while closeMeeting takes an optional Int.
     */
    fun meetingStop(meetingInfoId: String, skip: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.meetingStop(meetingInfoId, skip)
            when {
                pojo.isSuccess() -> stopMeetingreturn.value = true
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else ->
                    state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * Unlike most list calls here, page size comes from the caller. Both ints are sent as decimal
     * strings, for example page 2 of 20 as "2" and "20".
     */
    fun queryMeetingOKr(cycleInfoId: String, pageNum: Int, pageSize: Int, createUserId: String) {
        viewModelScope.launch {
            // If getMeetingService() returns null, the ?. skips the request. The !! on the next
            // line then throws NullPointerException, so neither okrLists nor state is set.
            val pojo = httpManager.meetingService?.queryMeetingOKr(cycleInfoId,pageNum.toString(),pageSize.toString(),createUserId)
            when {
                pojo!!.isSuccess() -> okrLists.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun meetingOkrSave(bean: MeetingAddTargetBean) {
        viewModelScope.launch {
            // Same pattern as queryMeetingOKr: a null service skips the request, and the !! below
            // then throws instead of posting anything.
            val pojo = httpManager.meetingService?.meetingOkrSave(bean)
            when {
                pojo!!.isSuccess() -> meetSaveReturnData.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    /**
     * The method and the LiveData it sets share the name changeConfidence. Inside the method,
     * changeConfidence.value refers to the LiveData property.
     */
    fun changeConfidence(meetingInfoObjectivesId: String, posi: Int) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.changeConfidence(
                meetingInfoObjectivesId, posi
            )
            when {
                pojo.isSuccess() ->
                    changeConfidence.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun changeKr(bean: MeetingInfoKeyresultsDto) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.changeKr(bean)
            when {
                pojo.isSuccess() ->
                    state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun skipMeeting(meetingInfoId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.skipMeeting(meetingInfoId)
            when {
                pojo.isSuccess() ->
                    state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }


    fun closeMeeting(meetingInfoId: String, skip: Int? = null) {
        viewModelScope.launch {
            // A null skip calls the overload without it, so no skip value is sent at all. Any
            // non-null value, including 0, goes through the two-argument overload.
            val pojo = if (skip == null) {
                httpManager.meetingService!!.closeMeeting(meetingInfoId)
            } else {
                httpManager.meetingService!!.closeMeeting(meetingInfoId, skip)
            }
            when {
                pojo.isSuccess() ->
                    closeSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun startKrDiscuss(meetingInfoId: String, meetingInfoRecordId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.startKrDiscuss(
                meetingInfoId, meetingInfoRecordId
            )
            when {
                pojo.isSuccess() -> startDiscusss.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun saveKr(bean: MeetingInfoKeyresults, position: Int) {
        viewModelScope.launch {

            val pojo = httpManager.meetingService!!.saveKr(bean)
            when {
                pojo.isSuccess() -> addKrReturn.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun tongbuOkr(bean: MeetingSyncOkr) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.syncOkr(bean)
            when {
                pojo.isSuccess() -> syncOkrReturn.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun ignoreTarget(bean: MeetingIgnoreTarget) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.ignoreTarget(bean)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun changeOkrName(bean: MeetingChangeOkrNameBean) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.changeOkrName(bean)
            when {
                pojo.isSuccess() -> changeKrTitle.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun setGroup(bean: List<SetGroupModel>) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.setGroup(bean)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun urgeGroupCreateOkr(model: MeetingUrgeGroup) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.urgeGroupCreateOkr(model)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun deleteKr(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.deleteKr(id)
            when {
                pojo.isSuccess() -> deleteOkrReturn.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun addJoinPeople(meetingSetJoinPeople: MeetingSetJoinPeople) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.addMeetingJoinPeople(meetingSetJoinPeople)
            when {
                pojo.isSuccess() -> joinPeople.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun setMeetingRemind(meetingSetJoinPeople: MeetingSetRemind) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.setMeetingRemind(meetingSetJoinPeople)
            when {
                pojo.isSuccess() -> remindData.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun deleteOkrTarget(bean: DeleteMeetingOkrBody) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.deleteOkrTarget(bean)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun consensusMeetingOkrTarget(bean: MeetingConsensusData) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.consensusMeetingOkrTarget(bean)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun changeKeyWeight(data: List<MeetingChangeKrData>) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.changeKrWeight(data)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun changeMainObj(objId:String,meetingInfoId:String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.fixOkrMainObj(meetingInfoId, objId)
            when {
                pojo.isSuccess() -> state.value = ApiState.success(pojo.status)
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo)
                }
            }
        }
    }

    fun getTuiJinMeetingComprehensiveList(meetingInfoId: String){
        viewModelScope.launch {
            // Any exception thrown by the call or by the result handling ends in the empty catch.
            // On such a failure neither meetingComprehensiveDataOld nor state is updated.
            try {
                val pojo = httpManager.meetingService!!.tuijinComprehensiveDeails(meetingInfoId)
                when {
                    // Success posts the body as is, which may be null.
                    pojo.isSuccess() -> meetingComprehensiveDataOld.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * This overload has the same name as the one-argument version but differs in two ways. It
     * sends a parameter map, and it posts to meetingComprehensiveData instead of the Old variant.
     * Which LiveData receives the result depends only on the overload called.
     */
    fun getTuiJinMeetingComprehensiveList(meetingId: String,meetingInfoId:String,cycleInfoId:String,meetingInfoStatus:String){
        // LinkedHashMap keeps insertion order, so the keys come out in the order they are put
        // here.
        val map=LinkedHashMap<String,String>()
        map.put("meetingId",meetingId);map.put("meetingInfoId",meetingInfoId);map.put("cycleInfoId",cycleInfoId);map.put("meetingInfoStatus",meetingInfoStatus)
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuijinComprehensiveDeails(map)
                when {
                    // Success posts the body as is, which may be null. Failures on state are
                    // reported only when the call itself returns.
                    pojo.isSuccess() -> meetingComprehensiveData.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getTuiJinMeetingOneSelfList(meetingId: String,meetingInfoId:String,cycleInfoId:String,meetingInfoStatus:String,lastTimeMeetingInfoId:String,meetingInfoType:String,attendUserId:String){
        val map=LinkedHashMap<String,String>()
        map.put("meetingId",meetingId);map.put("meetingInfoId",meetingInfoId)
        map.put("lastTimeMeetingInfoId",lastTimeMeetingInfoId);map.put("meetingInfoType",meetingInfoType)
        map.put("cycleInfoId",cycleInfoId);map.put("attendUserId",attendUserId)
        map.put("meetingInfoStatus",meetingInfoStatus)
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuijinMeetingOnselfList(map)
                when {
                    // The body is posted as is, which may be null. Exceptions are swallowed by the
                    // catch below.
                    pojo.isSuccess() -> meetingTuijinOnselfBeans.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getTuiJinOnselfQuestionList(meetingId: String,type:String,attendUserId:String,pageSize:String,pageNum:String,queryType:String){
        val map=LinkedHashMap<String,String>()
        // The meetingId argument is sent under the key meetingInfoId, not meetingId. pageSize and
        // pageNum come from the caller as strings.
        map.put("meetingInfoId",meetingId);map.put("type",type);map.put("attendUserId",attendUserId);map.put("pageSize",pageSize);map.put("pageNum",pageNum);map.put("queryType",queryType)
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuijinMeetingMyselfQuestionList(map)
                when {
                    pojo.isSuccess() -> meetingQuestionReturn.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun addTuiJinMeetingQuestion(bean: MeetingTuiJinAddQuestion) {
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.addTuiJinMeetingQuestion(bean)
                when {
                    pojo.isSuccess() -> meetingAddQuestionReturn.value = true
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun queryTuiJinMeetingDetails(meetingInfoQuestionId:String){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuiJinMeetingDetailsList(meetingInfoQuestionId)
                when {
                    pojo.isSuccess() -> meetingDetailsResult.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> {
                        state.value = ApiState.error(pojo)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun queryTuiJinMeetingCommentList(meetingInfoQuestionId: String,pageNum: String,needClear:Boolean){
        val map=LinkedHashMap<String,String>()
        // Page size is fixed at 30 whatever the caller wants. needClear is not sent; it is
        // attached to the result below.
        map.put("meetingInfoQuestionId",meetingInfoQuestionId);map.put("pageNum",pageNum);map.put("pageSize","30")
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuiJinMeetingCommentList(map)
                when {
                    // If a success has a null body, the non-null assertion throws. The empty catch
                    // below swallows it, so neither meetingTuijinTeamSuggestList nor state
                    // changes. needClear from the caller is passed along with the page unchanged.
                    pojo.isSuccess() -> meetingTuijinTeamSuggestList.value = MeetingYiLongDataBean(pojo.data?.total!!,pojo.data!!.data,needClear)
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun AddTuiJinMeetingQuestionSuggess(bean: MeetingTuiJinAddCommen){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.addTuiJinMeetingCommen(bean)
                when {
                    // This posts to meetingAddQuestionReturn, the same LiveData that
                    // addTuiJinMeetingQuestion sets. An observer sees adding a question and adding
                    // a comment as the same event.
                    pojo.isSuccess() -> meetingAddQuestionReturn.value = true
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo);
                }
            } catch (e: Exception) {
            }
        }
    }

    fun adoptSuggest(bean: MeetingTuiJinAdoptSuggest){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuiJinMeetingAdpotSuggess(bean)
                when {
                    // Success only flips adaptorSuggest to true; the response body is not read.
                    pojo.isSuccess() -> adaptorSuggest.value = true
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo);
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getTuiJinMeetingAboutInfo(meetingInfoId: String?, s: String, userId: String?) {
        val map=LinkedHashMap<String,String>()
        // Null ids become empty strings, so both keys are always present with non-null values. The
        // second argument is sent under the key type.
        map.put("meetingInfoId",(meetingInfoId?:"")); map.put("type",s);map.put("attendUserId",userId?:"")
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.getTuiJinMeetingAboutInfo(map)
                when {
                    pojo.isSuccess() -> tuijinMeetingAbout.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun saveTuiJinMeetingAbout(bean: MeetingTuiJinAbountSaveBean) {
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuiJinMeetingAboutSave(bean)
                when {
                    // This success carries no status, unlike the other generic successes, which
                    // pass pojo.status.
                    pojo.isSuccess() -> state.value =  ApiState.success()
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun saveTuiJinMeetingSummary(bean: MeetingTuiJinSummary){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.tuiJinMeetingSummary(bean)
                when {
                    pojo.isSuccess() -> saveSummary.value = true
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun queryMeetingSummary(pageNum: Int,createUserId:String,needClear:Boolean){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.queryMeetingSummary(createUserId, pageNum.toString(), "30")
                when {
                    // Same as the comment list above: a success with a null body throws at the
                    // assertion, the catch swallows it, and no LiveData is updated.
                    pojo.isSuccess() -> meetingSummaryList.value = MeetingYiLongDataBean(pojo.data?.total!!,pojo.data!!.data,needClear)
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun uploadMeetingSummary(bean: List<MeetingInfoSummaryBean>){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.uploadMeetingSummary(bean)
                when {
                    // uploadSucc is set by both uploadMeetingSummary and uploadEnclouse.
                    pojo.isSuccess() -> uploadSucc.value = true
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun queryMeetingJiYaoDetails(meetingInfoRecordId:String){
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.queryMeetingJiYaoDetails(meetingInfoRecordId)
                when {
                    pojo.isSuccess() -> meetingJiYaoDatabean.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun loadHistoryTuiJinMeetingList(pageNum: Int, meetId: String) {
        val map=LinkedHashMap<String,String>()
        // Page size is fixed at 30. Only the returned list is posted, without the page number or a
        // clear flag.
        map.put("pageNum",pageNum.toString());map.put("pageSize","30");map.put("meetingId",meetId)
        viewModelScope.launch {
            try {
                val pojo = httpManager.meetingService!!.getHistoryTuiJinMeetingList(map)
                when {
                    pojo.isSuccess() -> historyTuiJinMeeting.value = pojo.data
                    pojo.isTokenError() -> state.value = ApiState.tokenError()
                    else -> state.value = ApiState.error(pojo)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun whoSeemeList(pageNum: Int, meetingInfoId:String, attendUserId: String) {
        val map=LinkedHashMap<String,String>()
        // Page size is fixed at 30. The result list is posted without the page number, so pages
        // are not distinguishable in whoSeeMe.
        map.put("pageNum",pageNum.toString());map.put("pageSize","30");map.put("attendUserId",attendUserId);map.put("meetingInfoId",meetingInfoId)

        whoSeemeList(map)
    }

    //查看推进会
    fun whoSeemeList(map:MutableMap<String,String>){
        // Runs on the main dispatcher, so setting value directly is allowed; the request is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val pojo:BaseResponsePojo<MeetingYiLongDataBean<MeetingWhoSeeMeBean>> = httpManager.meetingService.getTuijinMeetingWhoSeeMe(map)
            if (pojo.isSuccess) {
                // A success without data posts nothing, so whoSeeMe keeps its previous list.
                pojo?.data?.let {
                    whoSeeMe.value = it.rows
                }
            }else{if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }}
        }
    }

    fun adoptionObj(data: MeetingAdoptionObj) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.adoptionObj(data)
            when {
                // adoptSucc is set by both adoptionObj and adoptionKr. Its value alone does not
                // tell which adoption finished.
                pojo.isSuccess() -> adoptSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun adoptionKr(data: MeetingAdoptionKr) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.adoptionKr(data)
            when {
                // This shares adoptSucc with adoptionObj, so observers cannot distinguish the two.
                pojo.isSuccess() -> adoptSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun setTuiJinMeetingRemin(bean: MeetingTuiJinRemindBean){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.setTuijinMeetingRemind(bean)
            when {
                pojo.isSuccess() -> meetingRemindResult.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun deleteSummary(bean: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.deleteSummary(bean)
            when {
                // deleteSucc is set by both deleteSummary and deleteEnclouse.
                pojo.isSuccess() -> deleteSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun deleteEnclouse(bean: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.deleteEnclouse(bean)
            when {
                // This shares deleteSucc with deleteSummary.
                pojo.isSuccess() -> deleteSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun uploadEnclouse(parts:List<MultipartBody.Part>) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.uploadEnclouse(parts)
            when {
                // This shares uploadSucc with uploadMeetingSummary. Failures go to the shared
                // state LiveData.
                pojo.isSuccess() -> uploadSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun getEnclouse(meetingInfoId:String, type:String, attendUserId:String,pageNum:String){
        viewModelScope.launch {
            // The page number comes from the caller and the page size is fixed at 30.
            // annexModelList receives only the list.
            val pojo = httpManager.meetingService!!.getEnclouse(meetingInfoId,type,attendUserId,pageNum,"30")
            when {
                pojo.isSuccess() -> annexModelList.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun getSummaryList(meetingId:String,pageNum: String,needClear:Boolean){
        val map=LinkedHashMap<String,String>()
        // Page size is fixed at 30. total and needClear are carried with the page into
        // historySummaryList.
        map.put("pageNum",pageNum);map.put("pageSize","30");map.put("meetingId",meetingId)
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getfupanMeetingList(map)
            when {
                // There is no try here. A success with a null body makes the non-null assertion
                // throw inside the coroutine, and this method does not catch it.
                pojo.isSuccess() -> historySummaryList.value = MeetingYiLongDataBean(total = pojo.data!!.total,data = pojo.data!!.data,needClear =needClear )
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(pojo)
            }
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // Loading is shown before the request and hidden as soon as it returns, before the
            // result is handled. On failure, HIDE_LOADING is therefore followed directly by the
            // error state. If the call throws, HIDE_LOADING is never set by this method.
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getPreviewFile(fileName)
            state.value = ApiState.State.HIDE_LOADING
            when {
                pojo.isSuccess() -> {
                    val data = pojo.data
                    // A success with a null body leaves previewUrl unchanged, so its observers get
                    // no event.
                    data?.let {
                        previewUrl.value = data
                    }
                }
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getMeetingUserContent(meetingInfoId: String, userId: String) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.getMeetingUserContent(meetingInfoId,userId)
            when {
                // A success with a null body is posted as is to meetingInfoUserContent.
                pojo.isSuccess() -> meetingInfoUserContent.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun meetingInfoUserContentSave(
        contentSave: MeetingInfoUserContentSave
    ) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.meetingInfoUserContentSave(contentSave)
            when {
                // The saved model returned by the server is posted, not the contentSave argument.
                // It may be null.
                pojo.isSuccess() -> meetingInfoUserContentSave.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun modifyMeetingType(modifyTypeModel: MeetingInfoUserContentSaveModel){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.modifyMeetingType(modifyTypeModel)
            when {
                pojo.isSuccess() -> modifyTypeSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun modifyMeetingContent(contentSaveModel: MeetingInfoUserContentSaveModel){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.modifyMeetingContent(contentSaveModel)
            when {
                pojo.isSuccess() -> addContentSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun addTargetExplain(addExplain: List<AddTargetExplain>){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.addTargetExplain(addExplain)
            when {
                pojo.isSuccess() -> addTargetExplainSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun updateOkrExplainContent(updateExplain: AddTargetExplain){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.updateTargetExplain(updateExplain)
            when {
                // The updated explanation from the server is posted, not the argument passed in.
                pojo.isSuccess() -> updateTargetExplain.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun deleteTargetExplain(deleteExplain:AddTargetExplain){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.deleteTargetExplain(deleteExplain)
            when {
                pojo.isSuccess() -> deleteTargetExplainSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun addTargetExplainSolution(addSolution: AddTargetExplainSolution){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.addTargetExplainSolution(addSolution)
            when {
                pojo.isSuccess() -> addTargetExplainSolutionSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun updateTargetExplainSolution(updateSolution:UpdateExplainSolution){
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.updateTargetExplainSolution(updateSolution)
            when {
                // An update success reuses addTargetExplainSolutionSucc, the same LiveData that
                // addTargetExplainSolution sets.
                pojo.isSuccess() -> addTargetExplainSolutionSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun setFieldPublicOrHide(fieldPublicOrHide: MeetingInfoUserContentPermission) {
        viewModelScope.launch {
            val pojo = httpManager.meetingService!!.setFieldPublicOrHide(fieldPublicOrHide)
            when {
                pojo.isSuccess() -> setFieldPublicOrHideSucc.value = true
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun addMeetingComment(
        meetComment: AddMeetingComment,
        essFiles: List<EssFile>
    ) {
        viewModelScope.launch {
            // The part list is nullable and is passed to the request as is.
            val multiExpense: MutableList<MultipartBody.Part>? = Utils.toPartLists(essFiles)
            val pojo = httpManager.service.addMeetingComment(multiExpense, meetComment)
            when {
                pojo.isSuccess() -> meetingComment.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun replyMeetingComment(
        meetComment: AddMeetingComment,
        essFiles: List<EssFile>
    ) {
        viewModelScope.launch {
            // Attachments are converted to parts the same way as in addMeetingComment. The
            // nullable list is forwarded unchanged.
            val multiExpense: MutableList<MultipartBody.Part>? = Utils.toPartLists(essFiles)
            val pojo = httpManager.service.replyMeetingComment(multiExpense, meetComment)
            when {
                // The reply result goes to meetingComment, the same LiveData addMeetingComment
                // uses. A new comment and a reply look alike to observers.
                pojo.isSuccess() -> meetingComment.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun deleteMeetingComment(commentId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteMeetingComment(commentId)
            when {
                pojo.isSuccess() -> { state.value = ApiState.success(pojo.status) }
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * 获取讨论评论列表(分页)
     */
    fun getMeetingCommentList(pageNum: String,meetingInfoUserContentId:String,businessType:String,businessId:String,fieldId:String?="") {
        viewModelScope.launch {
            // Page size is fixed at 30. fieldId defaults to an empty string, but a caller may pass
            // null, and either is forwarded unchanged.
            val pojo = httpManager.service.getMeetingCommentList(pageNum,"30",meetingInfoUserContentId,businessType,businessId,fieldId)
            when {
                // The page is posted as returned. There is no clear flag here, unlike the other
                // paged lists.
                pojo.isSuccess() -> meetingCommentList.value = pojo.data
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }
}
