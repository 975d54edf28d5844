/*
 * Fetches the users a target is shared with and sends an updated user id list for it, using
 * coroutines in viewModelScope and publishing the outcomes through LiveData for the UI to observe.
 * Both calls send failures to state, keeping token errors apart from status-and-message errors.
 * Success goes to shareUserList or to updateSucc.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ShareUserRequestModel
import com.torromex.okrt.android.pojo.SharedTargetPojo
import kotlinx.coroutines.launch

class SharedTargetVm : BaseViewModel() {
    val shareUserList: MutableLiveData<List<SharedTargetPojo>?> = MutableLiveData()
    val state = MutableLiveData<ApiState.State>()
    val updateSucc: MutableLiveData<Boolean> = MutableLiveData()
    fun getShareUser(targetId: String) {
        viewModelScope.launch {
            val result = httpManager.service.getShareUser(id = targetId)
            if (result.isSuccess) {
                // A successful response with null data changes nothing and posts no state, so
                // observers get no signal.
                result.data?.let {
                    shareUserList.value = it
                }
            } else {
                if(result.isTokenError){
                    state.value = ApiState.tokenError()
                }else state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    fun updateShareUser(targetId: String, userIds: List<String>){
        viewModelScope.launch {
            val shareUserInfo = ShareUserRequestModel().apply {
                this.userIds = userIds
            }
            val result = httpManager.service.updateShareUser(objId = targetId, body = shareUserInfo)
            if (result.isSuccess) {
                // This is only ever set to true, and each success posts true again, so observers
                // are notified even when the value is unchanged.
                updateSucc.value = true
            } else {
                if(result.isTokenError){
                    state.value = ApiState.tokenError()
                }else state.value = ApiState.error(result.status, result.message)
            }
        }
    }
}
