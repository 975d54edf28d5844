/*
 * Holds the LiveData outputs of the OKR screens and offers one public entry point per backend
 * operation, most of which start a coroutine in viewModelScope and pass the work to a request
 * helper. Some helpers are functions called with the method's arguments. Others are small objects,
 * such as GetApproveList, built with this view model and then run. Four methods (getApprovalInfo,
 * getPreviewFile, getKrUnit, getCycler) call httpManager.service directly and sort the reply
 * themselves. Results go out through the typed MutableLiveData fields, while loading flags, token
 * errors and other failures all share the single state field. Work still pending in viewModelScope
 * is cancelled when the view model is cleared.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveInfoModel
import com.torromex.okrt.android.pojo.ApproveListModel
import com.torromex.okrt.android.pojo.ApproveListNoModel
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.ApproveUrgeRequestModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.FileStatus
import com.torromex.okrt.android.pojo.FileType
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.pojo.IntelligentPropulsionModel
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.pojo.KeyResultsDistribution
import com.torromex.okrt.android.pojo.KrUnit
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.ObjCommentModel
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.OkrDetailFileBean
import com.torromex.okrt.android.pojo.OkrPermissionInfoModel
import com.torromex.okrt.android.pojo.OkrSharerModel
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.QuantificationData
import com.torromex.okrt.android.pojo.SaveSharer
import com.torromex.okrt.android.pojo.SharerDynamic
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.UnreadNum
import com.torromex.okrt.android.pojo.UpdateScore
import com.torromex.okrt.android.pojo.UpdateWeightBody
import com.torromex.okrt.android.ui.main.okr.body.SendHisMsgPojo
import com.torromex.okrt.android.ui.main.okr.details.body.AddKRBody
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.ui.main.okr.target.pojo.addKrRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.approveProcessRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.cancelInvitedRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.careObjRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.commentObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.commitApproveInfoRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.copyObjRequest
import com.torromex.okrt.android.ui.main.okr.target.pojo.IgnoreRuleRequestModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.MoveObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.TransferObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch

/**
 * Extends BaseViewModel. Helper objects such as GetFatherAlign and GetApprovalDetails receive this
 * instance as this@OkrVm, so they can reach its public members, including the LiveData fields
 * below.
 */
class OkrVm : BaseViewModel() {

    /**
     * One status channel shared by every request in this class. Loading toggles, token errors and
     * status/message errors all land here, so a later request overwrites an earlier one's value.
     * An observer that is inactive while several requests finish gets only the last value.
     */
    val state = MutableLiveData<ApiState.State>()

    /**获取附件*/
    val annexInfo = MutableLiveData<AnnexInfoModel>()

    /**催办发送成功*/
    val approveUrgeSucc = MutableLiveData<Boolean>()

    /**变更成功*/
    val approveModifySucc = MutableLiveData<Boolean>()

    /**删除成功*/
    val deleteSucc = MutableLiveData<Boolean>()

    /**删除KR成功*/
    val deleteKRSucc = MutableLiveData<Boolean>()

    /**移动OKR成功*/
    val moveSucc = MutableLiveData<MoveObj>()

    /**复制OKR成功*/
    val copyResult = MutableLiveData<TargetPojo>()

    /**更新成功*/
    val updateSucc = MutableLiveData<Boolean>()

    /**通知已读成功*/
    val readState = MutableLiveData<Int>()

    /**通知撤销成功*/
    val cancelState = MutableLiveData<Int>()
    val modifySucc = MutableLiveData<Boolean>()

    /**评论成功*/
    val commentSucc = MutableLiveData<Boolean>()

    /**关注OKR成功*/
    val careSucc = MutableLiveData<Boolean>()

    /**取消关注OKR成功*/
    val uncareSucc = MutableLiveData<Boolean>()

    /**上下级承接*/
    val updateFatherAlignSucc = MutableLiveData<Boolean>()

    /**转交OKR成功*/
    val transferSucc = MutableLiveData<TransferObj>()

    /**上级OKR明细*/
    val fatherInvtationpojo = MutableLiveData<TargetPojo>()

    /**
     * The plain-list counterpart of okrList. Callers that need paging information use okrList's
     * PageModel instead.
     */
    val objList = MutableLiveData<MutableList<TargetPojo>>()
    val okrList = MutableLiveData<PageModel<TargetPojo>>()

    /**OKR管理员列表*/
    val adminsList = MutableLiveData<MutableList<EmployeeItem>>()
    val detailsPojo = MutableLiveData<TargetPojo>()
    val objCommentModel = MutableLiveData<ObjCommentModel>()

    /**获取主上级公司、部门、个人是否有未读消息*/
    val inviteNum = MutableLiveData<UnreadNum>()

    /**未读上级列表*/
    val inviteAlignList = MutableLiveData<PageModel<InvitaionAlignModel>>()

    /**KR单位列表*/
    val krUnits = MutableLiveData<MutableList<KrUnit>>()

    /**文件预览*/
    val previewUrl = MutableLiveData<String>()

    /**创建OKR成功，返回OKRID*/
    val okrIdInfo = MutableLiveData<String>()

    /**获取OKR文件列表*/
    val fileList = MutableLiveData<List<OkrDetailFileBean>>()

    /**上传文件成功*/
    val uploadSucc = MutableLiveData<Boolean>()

    /**获取OKR权限模型*/
    val okrPermissionInfoModel = MutableLiveData<OkrPermissionInfoModel>()

    /**获取OKR分享同事列表*/
    val sharerList = MutableLiveData<MutableList<OkrSharerModel>>()

    /**进度自动化信息*/
    val progressAutomation = MutableLiveData<IntelligentPropulsionModel>()

    /**各个同事的动态进展*/
    val sharerDynamic = MutableLiveData<SharerDynamic>()

    /**关键成果的分布*/
    val keyResultsDistribution = MutableLiveData<KeyResultsDistribution>()

    /**审批管理员信息*/
    val approveInfoModel = MutableLiveData<ApproveInfoModel>()

    /**审批信息*/
    val approveDetailsModel = MutableLiveData<ApproveDetailsModel>()

    /**审批单信息*/
    val approveListNoModel = MutableLiveData<ApproveListNoModel>()

    /**审批列表*/
    val approveListModel = MutableLiveData<PageModel<ApproveListModel>>()

    /**审批心需处理列表*/
    val approveTaskListModel = MutableLiveData<PageModel<ApproveListModel>>()

    /**周期进展历史记录*/
    val hisProgressList = MutableLiveData<MutableList<HisProgressPojo>>()

    /**大周期列表*/
    val mainCycler = MutableLiveData<MutableList<MainBigCyclerDataBean>>()

    /**查询周期的KR列表*/
    val krPageModel = MutableLiveData<PageModel<SynchronizeKr>>()

    /**
     * 查询公司管理员
     */
    fun getAdmins(companyId: String? = "") {
        // Launching in viewModelScope ties the request to the view model's lifetime. companyId
        // defaults to an empty string rather than null, and an explicit null is forwarded
        // unchanged.
        viewModelScope.launch {
            getAdminsRequest(companyId)
        }
    }

    /**
     * 获取主上级公司、部门、个人是否有未读消息
     */
    fun getInviteCount(smallCycleId: String?) {
        viewModelScope.launch {
            getInviteCountRequest(smallCycleId)
        }
    }

    /**
     * 未读上级列表
     */
    fun getInviteAlignList(smallCycleId: String, pageNum: Int, pageSize: Int? = 20) {
        // pageSize is nullable and defaults to 20. An explicit null is passed through to
        // GetInviteAlignList as is. A fresh helper object is built for each call and run inside
        // the coroutine.
        viewModelScope.launch {
            GetInviteAlignList(smallCycleId, pageNum, pageSize, this@OkrVm).run()
        }
    }

    /**
     * 获取审批管理员信息
     */
    fun getApprovalInfo() {
        viewModelScope.launch {
            // The call suspends the coroutine until the reply arrives. viewModelScope runs on the
            // main dispatcher, so the LiveData assignments below happen on the main thread, as the
            // value setter requires.
            val pojo = httpManager.service.getApprovalInfo("1")
            // The order of the checks matters. Success is tested first, then token error, and
            // anything else becomes a generic error carrying the server's status and message. A
            // successful reply whose data is null sets nothing, so neither approveInfoModel nor
            // state changes.
            when {
                pojo.isSuccess() -> {
                    pojo.data?.apply {
                        approveInfoModel.value = this
                    }
                }
                pojo.isTokenError() -> {
                    state.value = ApiState.tokenError()
                }
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * 获取审批明细
     */
    fun getApprovalDetails(objId: String) {
        viewModelScope.launch {
            // objId goes into GetApprovalDetails unchanged. No loading state is set in this method
            // itself.
            GetApprovalDetails(objId, this@OkrVm).run()
        }
    }

    /**
     * 审批列表
     */
    fun getApproveList(pageNum: Int, roleType: Int) {
        viewModelScope.launch {
            // roleType is passed as an Int without checking. The same page number and role pair
            // can also go to getTaskApproveList, which uses a different helper.
            GetApproveList(pageNum, roleType, this@OkrVm).run()
        }
    }

    /**
     * 获取周期进展
     */
    fun getHisProgress(objId: String, krId: String) {
        viewModelScope.launch {
            GetHisProgress(objId, krId, this@OkrVm).run()
        }
    }

    /**
     * 回复周期进展
     */
    fun sendProgressReply(hisId: String, msgPojo: SendHisMsgPojo) {
        viewModelScope.launch {
            // hisId and the message pojo are forwarded together. This method has no result field
            // of its own.
            sendProgressReplyRequest(hisId, msgPojo)
        }
    }

    /**
     * 审批待办任务列表
     */
    fun getTaskApproveList(pageNum: Int, roleType: Int) {
        viewModelScope.launch {
            // This uses loadTaskApproveList rather than a helper object, though it takes the same
            // parameters as getApproveList.
            loadTaskApproveList(pageNum, roleType)
        }
    }

    /**
     * 获取审批流水号
     */
    fun getApproveListNo(businessType: String? = null) {
        viewModelScope.launch {
            // businessType defaults to null and is passed through, so GetApproveListNo receives
            // null whenever the caller omits it.
            GetApproveListNo(businessType, this@OkrVm).run()
        }
    }

    /**
     * 提交审批
     */
    fun commitApproveInfo(model: SubmitApproveModel) {
        viewModelScope.launch {
            commitApproveInfoRequest(model)
        }
    }

    /**
     * 进行审批
     */
    fun approveProcess(model: ApproveProcessRequestModel) {
        viewModelScope.launch {
            approveProcessRequest(model)
        }
    }

    /**
     * 催办
     */
    fun urgeApprove(model: ApproveUrgeRequestModel) {
        viewModelScope.launch {
            urgeApproveRequest(model)
        }
    }

    /**
     * 未读上级内容变为已读
     */
    fun setInvitedRead(inviteId: String, position: Int) {
        viewModelScope.launch {
            // position is handed on with the invite id. It is not used here, so any link between
            // the id and a list row is kept by the helper and the caller.
            setInvitedReadRequest(inviteId, position)
        }
    }

    /**
     * 撤销上级邀请
     */
    fun cancelInvited(inviteId: String, position: Int) {
        viewModelScope.launch {
            cancelInvitedRequest(inviteId, position)
        }
    }

    /**
     * 忽略OKR规则
     */
    fun ignoreOkrRule(model: IgnoreRuleRequestModel) {
        viewModelScope.launch {
            ignoreOkrRuleRequest(model)
        }
    }

    /**
     * 获取预览文件
     */
    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // Unlike getApprovalInfo and getKrUnit, this request brackets the call with
            // SHOW_LOADING and HIDE_LOADING. HIDE_LOADING is set before the reply is examined, so
            // a failed fetch makes state go SHOW_LOADING, then HIDE_LOADING, then the error.
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getPreviewFile(fileName)
            state.value = ApiState.State.HIDE_LOADING
            when {
                pojo.isSuccess() -> {
                    pojo.data?.apply {
                        // Only a non-null URL is published. Otherwise previewUrl keeps its old
                        // value, and because LiveData replays its latest value, an observer that
                        // attaches later can receive a URL from an earlier file.
                        previewUrl.value = this
                    }
                }
                pojo.isTokenError() -> {
                    state.value = ApiState.tokenError()
                }
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * 获取OKR详情
     */
    fun getObjDetails(objId: String) {
        viewModelScope.launch {
            getObjDetailsRequest(objId)
        }
    }

    /**
     * Same launch pattern as getObjDetails, but it passes a key-result id to
     * getObjDetailsByKrIdRequest instead of an objective id.
     */
    fun getObjDetailsByKrId(krId: String) {
        viewModelScope.launch {
            getObjDetailsByKrIdRequest(krId)
        }
    }

    /**
     * 删除OKR
     */
    fun deleteObj(objId: String) {
        viewModelScope.launch {
            deleteObjRequest(objId)
        }
    }

    /**
     * 复制OKR
     *
     */
    fun copyObj(objId: String, cycleInfoId: String?, containTask: Int) {
        viewModelScope.launch {
            // cycleInfoId may be null and containTask is a plain Int. Both are forwarded without
            // checks.
            copyObjRequest(objId, cycleInfoId, containTask)
        }
    }

    /**
     * 移动OKR
     */
    fun moveObj(objId: String, cycleInfoId: String?) {
        viewModelScope.launch {
            moveObjRequest(objId, cycleInfoId)
        }
    }


    /**
     * This overload takes the cycle and business ids first, and the paging and ordering Ints after
     * them.
     */
    fun getObjList(cycleId: String, businessId: String, businessType: Int, orderType: Int, pageNum: Int) {
        viewModelScope.launch {
            // The arguments are reordered to (pageNum, businessType, cycleId, businessId,
            // orderType). With an Int first, this cannot match either getObjList member, so it
            // resolves to a different function instead of recursing. Passing them in this method's
            // own order would make it relaunch itself without end.
            getObjList(pageNum, businessType, cycleId, businessId, orderType)
        }
    }


    /**
     * 获取用户下的OKR列表
     */
    fun getObjList(userId: String, cycleId: String) {
        viewModelScope.launch {
            // This overload takes only userId and cycleId and hands them to loadObjList, not to
            // the five-argument getObjList.
            loadObjList(userId, cycleId)
        }
    }

    /**
     * 查询用户被分享的OKR列表
     */
    fun getSharedOkrList(cycleInfoId: String) {
        viewModelScope.launch {
            loadSharedOkrList(cycleInfoId)

        }
    }

    fun updateKrTitle(objId: String, body: AddKRBody) {
        viewModelScope.launch {
            updateKrTitleRequest(objId, body)
        }
    }

    fun updateKrProgress(bean: QuantificationData) {
        viewModelScope.launch {
            updateKrProgressRequest(bean)
        }
    }

    fun addKr(body: AddKRBody) {
        viewModelScope.launch {
            addKrRequest(body)
        }
    }

    fun updateFatherAlign(model: UpdateAlignRequestModel) {
        viewModelScope.launch {
            // Adding and removing an alignment take the same UpdateAlignRequestModel type, so the
            // caller picks the operation by choosing between this method and deleteFatherTarget.
            updateFatherAlignRequest(model)

        }
    }

    fun deleteFatherTarget(model: UpdateAlignRequestModel) {
        viewModelScope.launch {
            deleteFatherTargetRequest(model)
        }
    }

    fun getFatherAlign(businessId: String, type: Int) {
        viewModelScope.launch {
            // type is an Int forwarded as is. GetFatherAlign receives this view model alongside
            // the business id.
            GetFatherAlign(businessId, type, this@OkrVm).run()
        }
    }

    fun postLaudZan(objId: String) {
        viewModelScope.launch {
            postLaudZanRequest(objId)
        }
    }

    /**
     * 关注OKR
     */
    fun careObj(userId: String, objId: String) {
        viewModelScope.launch {
            // userId and objId keep the same order here and in uncareObj, so the two calls are
            // built the same way apart from the helper.
            careObjRequest(userId, objId)
        }
    }

    /**
     * 取消关注OKR
     */
    fun uncareObj(userId: String, objId: String) {
        viewModelScope.launch {
            uncareObjRequest(userId, objId)
        }
    }

    fun deleteLaudZan(objId: String) {
        viewModelScope.launch {
            deleteLaudZanRequest(objId)
        }
    }

    fun deleteKr(krId: String) {
        viewModelScope.launch {
            deleteKrRequest(krId)
        }
    }


    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            deleteCommentRequest(commentId)
        }
    }

    fun getObjCommentList(objId: String, pageNum: Int, type: Int) {
        viewModelScope.launch {
            // The helper takes (objId, type, pageNum), while this method takes (objId, pageNum,
            // type). Both trailing values are Ints, so swapping them at this call would still
            // compile but send the wrong values.
            getObjCommentListRequest(objId, type, pageNum)
        }
    }

    fun updateConfident(objId: String, confidence: Int) {
        viewModelScope.launch {
            // The arguments are swapped to (confidence, objId). An Int first cannot match this
            // member's (String, Int), so the call reaches another function instead of recursing.
            updateConfident(confidence, objId)
        }
    }

    fun updateIsShare(objId: String, isShare: Int) {
        viewModelScope.launch {
            // Same swap as updateConfident: (isShare, objId) selects a different function than
            // this member. Restoring the member's order would make it call itself.
            updateIsShare(isShare, objId)

        }
    }

    /**
     * 改变OKR状态
     */
    fun updateLabelType(objId: String, cycleId: String, labelType: Int) {
        viewModelScope.launch {
            updateLabelTypeRequest(objId, cycleId, labelType)
        }
    }

    fun replyComment(model: ObjCommentRequestModel, fileList: MutableList<EssFile>) {
        viewModelScope.launch {
            // fileList comes first here and model second, which is the reverse of this method's
            // parameters. That is what keeps the call from resolving back to this member.
            replyComment(fileList, model)
        }
    }

    fun commentObj(model: ObjCommentRequestModel, fileList: MutableList<EssFile>) {
        viewModelScope.launch {
            // Same reordering as replyComment: (fileList, model) resolves to a different function
            // than this (model, fileList) member.
            commentObj(fileList, model)
        }
    }

    fun updateObjTitle(objId: String, model: UpdateDetailTitleBody) {
        viewModelScope.launch {
            updateObjTitleRequest(objId, model)
        }
    }

    fun updateWeight(objId: String, list: MutableList<UpdateWeightBody>) {
        viewModelScope.launch {
            // (list, objId) reverses this method's (objId, list), so the call does not resolve to
            // itself.
            updateWeight(list, objId)
        }
    }

    /**
     * 获取KR单位
     */
    fun getKrUnit() {
        viewModelScope.launch {
            // No loading flags are set for this fetch. It is otherwise routed the same way as
            // getApprovalInfo: data on success, tokenError, or a status/message error.
            val pojo = httpManager.service.getKRUnit()
            when {
                pojo.isSuccess() -> {
                    pojo.data?.apply {
                        krUnits.value = this
                    }
                }

                pojo.isTokenError() -> {
                    state.value = ApiState.tokenError()
                }

                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }


    /**
     * 获取周期列表
     */
    fun getCycler() {
        viewModelScope.launch {
            // Shows loading while the cycle list is fetched. HIDE_LOADING is set before the branch
            // below, so every reply hides the indicator before any error is posted.
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getCycler()
            state.value = ApiState.State.HIDE_LOADING
            when {
                pojo.isSuccess() -> {
                    pojo.data?.apply {
                        // mainCycler receives the list only when the reply carries non-null data.
                        // An empty list is still published.
                        mainCycler.value = this
                    }
                }

                pojo.isTokenError() -> {
                    state.value = ApiState.tokenError()
                }

                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun updateCycle(cycleInfoId: String?) {
        viewModelScope.launch {
            // cycleInfoId may be null and is forwarded without checks.
            updateCycleRequest(cycleInfoId)
        }
    }

    fun createOkr(addTargetPojo: AddTargetPojo) {
        viewModelScope.launch {
            createOkrRequest(addTargetPojo)
        }
    }


    fun uploadFile(essFile: EssFile) {
        viewModelScope.launch {
            uploadFileRequest(essFile)
        }
    }

    fun getTargetFileList(targetId: String) {
        viewModelScope.launch {
            loadTargetFileList(targetId)
        }
    }

    fun uploadTargetFile(targetId: String, cycleInfoId: String, ossFileEntityList: List<EssFile>) {
        viewModelScope.launch {
            // The list is moved to the front, (list, targetId, cycleInfoId), which differs from
            // this member's (String, String, List) and so does not recurse.
            uploadTargetFile(ossFileEntityList, targetId, cycleInfoId)

        }
    }

    fun setFileTopStatus(bean: FileType) {
        viewModelScope.launch {
            setFileTopStatusRequest(bean)
        }
    }

    fun setFileDownloadStatus(bean: FileStatus) {
        viewModelScope.launch {
            setFileDownloadStatusRequest(bean)
        }
    }

    fun deleteTargetFile(objId: String, idList: MutableList<FileStatus>) {
        viewModelScope.launch {
            // objId and the caller's list are forwarded together. The list is passed on as given.
            deleteTargetFileRequest(objId, idList)
        }
    }

    fun updateOkrPower(objectivesPower: MutableList<ObjectivesPower>) {
        viewModelScope.launch {
            updateOkrPowerRequest(objectivesPower)
        }
    }


    fun getSharerList(targetId: String) {
        viewModelScope.launch {
            loadSharerList(targetId)
        }
    }

    fun saveSharer(model: SaveSharer) {
        viewModelScope.launch {
            saveSharerRequest(model)

        }
    }

    fun getPermissionInfo(objId: String) {
        viewModelScope.launch {
            loadPermissionInfo(objId)
        }
    }

    fun updateOkrScore(model: UpdateScore) {
        viewModelScope.launch {
            updateOkrScoreRequest(model)
        }
    }


    /**
     * 获取进度自动化信息
     */
    fun getAutomationProgress(targetId: String, label: Int) {
        viewModelScope.launch {
            // label is an Int forwarded as is. A new GetAutomationProgress is built for each call,
            // along with this view model.
            GetAutomationProgress(targetId, label, this@OkrVm).run()
        }
    }

    fun getOkrSharerDynamic(targetId: String, userId: String, businessType: Int, pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            // All five values are forwarded in the same order they arrive. Paging is left entirely
            // to the caller.
            loadOkrSharerDynamic(targetId, userId, businessType, pageNum, pageSize)
        }
    }

    fun transferObj(targetId: String, userId: String) {
        viewModelScope.launch {
            transferObjRequest(targetId, userId)
        }
    }

    /**
     *
     * 查询关键成果的分布列表
     */
    fun getKeyResultsDistribution(id: String) {
        viewModelScope.launch {
            getKeyResultsDistributionRequest(id)
        }
    }

    fun getKeyresultsCycleList(
        pageNum: Int,
        cycleInfoId: String?,
        userId: String?,
        searchStr: String?,
        filterList: MutableList<PerformanceIndex>?
    ) {
        // The ids are checked synchronously on the caller's thread before any coroutine starts.
        // Because state is set directly here, this method must be called on the main thread.
        when {
            cycleInfoId.isNullOrEmpty() -> {
                // A null or empty cycleInfoId stops here with status 0, and no request is sent.
                // This branch is tested first, so when both ids are missing, only the cycle
                // message is reported.
                state.value = ApiState.error(0, "未获取到周期ID")
            }
            userId.isNullOrEmpty() -> {
                state.value = ApiState.error(0, "未获取到用户ID")
            }
            else -> {
                // At this point isNullOrEmpty's contract lets the compiler treat both ids as
                // non-null Strings. searchStr and filterList may still be null and are forwarded
                // unchanged.
                viewModelScope.launch {
                    getKeyresultsCycleListRequest(pageNum, cycleInfoId, userId, searchStr, filterList)
                }
            }
        }

    }

}
