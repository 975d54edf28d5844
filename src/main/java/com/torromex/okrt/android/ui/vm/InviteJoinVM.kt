/*
 * Loads invite details for a cycle and publishes them through contactsItemModel, or publishes an
 * error through state when the call fails.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.InviteJoinModel
import kotlinx.coroutines.launch

class InviteJoinVM : BaseViewModel() {

    val contactsItemModel = MutableLiveData<InviteJoinModel>()

    /**
     * Only failures write here, and unlike the upload call, token errors get no separate state.
     */
    val state = MutableLiveData<ApiState.State>()


    fun getContactInfo(cycleId: String, permission: String) {
        viewModelScope.launch {
            val res = httpManager.service.getInviteInfo(cycleId, "-1", permission)
            when (res.isSuccess()) {
                // If a success carries null data, contactsItemModel is left unchanged.
                true -> res.data?.let {
                    contactsItemModel.value = it
                }
                else -> state.value = ApiState.error(res.status, res.message)
            }
        }

    }


}
