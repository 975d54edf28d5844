/*
 * Holds the schedule screens' network calls and exposes their outcomes as LiveData. Each public
 * method launches a coroutine in viewModelScope, awaits one call on httpManager.service, and
 * branches the same way: success updates a result-specific field, a token error posts
 * ApiState.tokenError() to state, and any other failure posts the server status and message to
 * state. Observers watch updateSucc, deleteSucc, scheduleList, scheduleInfoModel and state.
 * Writing `.value` directly works because viewModelScope runs on the main thread.
 * addScheduleMembers chains into getScheduleDetails, so scheduleInfoModel is refreshed after
 * members are added.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddScheduleModel
import com.torromex.okrt.android.pojo.ScheduleDecisionModel
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.ScheduleListInfo
import com.torromex.okrt.android.pojo.ScheduleUserInfo
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import kotlinx.coroutines.launch

/**
 *    desc : 日程相关页面
 */
class ScheduleVm : BaseViewModel() {
    /**
     * Shared failure channel for every request in this class; it is only set on token or other
     * errors, never on success.
     */
    var state = MutableLiveData<ApiState.State>()

    /**
     * 修改成功
     */
    val updateSucc = MutableLiveData<Boolean>()

    /**
     * 删除成功
     */
    val deleteSucc = MutableLiveData<Boolean>()
    /**
     * Filled only by getScheduleList.
     */
    val scheduleList = MutableLiveData<ScheduleListInfo>()
    /**
     * Written by both addSchedule and getScheduleDetails, so an observer cannot tell which call
     * produced the latest value.
     */
    val scheduleInfoModel = MutableLiveData<ScheduleInfoModel>()

    /**
     *添加日程参与人
     */
    fun addScheduleMembers(scheduleId:String,modelList: MutableList<ScheduleUserInfo>) {
        viewModelScope.launch {
            val result: BaseResponsePojo<Any> =
                httpManager.service.addScheduleMembers(scheduleId,modelList)
            // Success is tested first, so the token-error check only runs when the request did not
            // succeed.
            if (result.isSuccess()) {
                updateSucc.value = true
                // updateSucc fires before this second request finishes, so scheduleInfoModel
                // updates later, in its own coroutine.
                getScheduleDetails(scheduleId)
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * 获取日程列表
     */
    fun getScheduleList(startDate: String,endDate: String){
        viewModelScope.launch {
            val result= httpManager.service.getScheduleList(startDate,endDate)
            if (result.isSuccess()){
                // Unlike addSchedule and getScheduleDetails, there is no null check here, so
                // whatever data the response carries is posted.
                scheduleList.value=result.data
            }else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status,result.message)
            }
        }
    }

    /**
     * 添加日程
     */
    fun addSchedule(model: AddScheduleModel){
        viewModelScope.launch {
            val result= httpManager.service.addSchedule(model)
            if (result.isSuccess()){
                // A successful response with null data leaves scheduleInfoModel unchanged and
                // signals nothing, so observers see no change.
                if (result.data != null){
                    scheduleInfoModel.value =result.data!!
                }
            }else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status,result.message)
            }
        }
    }

    /**
     * 删除日程参与人
     */
    fun deleteScheduleMember(userId: String) {
        viewModelScope.launch {
            // Only the user id is sent. Success goes to updateSucc rather than deleteSucc, and
            // unlike addScheduleMembers, no details reload follows.
            val result: BaseResponsePojo<Any> = httpManager.service.deleteScheduleMembers(userId)
            if (result.isSuccess()) {
                updateSucc.value = true
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * 删除日程
     */
    fun deleteSchedule(scheduleId: String) {
        viewModelScope.launch {
            // Success sets deleteSucc. The same flag is reused by refuseAcceptSchedule and the
            // three-argument overload.
            val result: BaseResponsePojo<Any> = httpManager.service.deleteSchedule(scheduleId)
            if (result.isSuccess()) {
                 deleteSucc.value = true
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * 拒绝/接受某日程
     */
    fun refuseAcceptSchedule(scheduleId: String, status: String) {
        viewModelScope.launch {
            // The id and status are passed unchanged inside a ScheduleDecisionModel. Either
            // decision is reported through deleteSucc, so a deleteSucc observer fires for accept,
            // refuse and deletion alike.
            val result: BaseResponsePojo<Any> = httpManager.service.refuseAcceptSchedule(ScheduleDecisionModel(scheduleId,status))
            if (result.isSuccess()) {
                deleteSucc.value = true
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * 修改日程
     */
    fun updateSchedule(model: ScheduleInfoModel) {
        viewModelScope.launch {
            // updateSucc is shared with addScheduleMembers and deleteScheduleMember, so observers
            // cannot tell which change succeeded.
            val result: BaseResponsePojo<Any> = httpManager.service.updateSchedule(model)
            if (result.isSuccess()) {
                updateSucc.value = true
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    /**
     * 获取日程详情
     */
    fun getScheduleDetails(scheduleId:String) {
        viewModelScope.launch {
            val result= httpManager.service.getScheduleDetails(scheduleId)
            if (result.isSuccess()){
                if (result.data != null){
                    // getScheduleDetails and addSchedule use the same null guard, so a successful
                    // reply without data is silently ignored.
                    scheduleInfoModel.value =result.data!!
                }
            }else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status,result.message)
            }
        }
    }

    /**
     * 删除日程
     * id 日程id
     * changeDate 日期
     * deleType 删除类型
     */
    fun deleteSchedule(id:String,changeDate:String,deleType:String) {
        // This overload calls deleteScheduleV2 with the date and delete type exactly as given. It
        // reports through the same deleteSucc and state fields as the single-argument
        // deleteSchedule.
        viewModelScope.launch {
            val result: BaseResponsePojo<Any> = httpManager.service.deleteScheduleV2(id,changeDate,deleType)
            if (result.isSuccess()) {
                deleteSucc.value = true
            } else if (result.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }
}
