/*
 * Fetches the related key-result list for a cycle and publishes it to relatedKrModel. When the
 * request fails, it posts an ApiState error to state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.KeyresultsList
import com.torromex.okrt.android.pojo.RelatedKrItem
import kotlinx.coroutines.launch

class RelatedKrVM : BaseViewModel() {

    val relatedKrModel = MutableLiveData<List<RelatedKrItem>>()
    val krList = MutableLiveData<List<KeyresultsList>>()
    val state = MutableLiveData<ApiState.State>()

    fun getRelatedKrList(cycleInfoId: String){
        viewModelScope.launch {
            val pojo = httpManager.service.getRelatedKrList(cycleInfoId)
            if (pojo.isSuccess()){
                // A successful response with null data leaves relatedKrModel unchanged.
                pojo.data?.run {
                    relatedKrModel.value = this
                }
            } else {
                // The status comes from the response, but its message is replaced by a fixed
                // string.
                state.value = ApiState.error(pojo.status, "获取关联结果列表出错")
            }
        }
    }

}
