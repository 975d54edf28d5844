/*
 * Loads the push settings list from the server and sends updates to single entries, publishing
 * results through LiveData. settleList receives the fetched rows, updateSucc turns true after a
 * successful update, and state carries either a token error or the server's status and message
 * from either call. Each call runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PushRows
import com.torromex.okrt.android.pojo.UpdatePushModel

import kotlinx.coroutines.launch

class PushSettleVm: BaseViewModel() {
    val state: MutableLiveData<ApiState.State> = MutableLiveData()
    val updateSucc: MutableLiveData<Boolean> = MutableLiveData()
    val settleList: MutableLiveData<List<PushRows>> = MutableLiveData()

    fun getPushSettle() {
        viewModelScope.launch {
            val ds = httpManager.service.getPushSettle()
            if (ds.isSuccess) {
                val d = ds.data
                // A successful reply with no data leaves settleList unchanged and sets no state.
                if (d == null) {
                    return@launch
                }
                settleList.value = d
            } else {
                if (ds.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(ds.status, ds.message)
                }
            }
        }
    }

    fun updatePushSettle(id: String, options: String, status: Int) {
        viewModelScope.launch {
            val up = UpdatePushModel()
            up.id = id
            // The status argument is sent in the model's type field.
            up.type = status
            up.options = options
            val us = httpManager.service.updatePushSettle(up)
            // Only a true value is ever posted, so a failure shows up in state and not in
            // updateSucc.
            if (us.isSuccess) {
                updateSucc.value = true
            } else {
                if (us.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(us.status, us.message)
                }
            }
        }
    }


}
