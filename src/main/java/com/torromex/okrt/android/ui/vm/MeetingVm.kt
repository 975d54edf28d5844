package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingToMeData
import com.torromex.okrt.android.pojo.MeetingYiLongDataBean
import com.torromex.okrt.android.pojo.MeetingYiLongToData
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import kotlinx.coroutines.launch

class MeetingVm:ViewModel() {
    val whoSeeMe:MutableLiveData<List<MeetingToMeData.PojoBean>> by lazy { MutableLiveData<List<MeetingToMeData.PojoBean>>() }
    val meToWho:MutableLiveData<List<MeetingYiLongToData.PojoBean>> by lazy { MutableLiveData<List<MeetingYiLongToData.PojoBean>>() }
    val state:MutableLiveData<ApiState<String>> by lazy { MutableLiveData<ApiState<String>>() }


    //查看推进会
    fun whoSeemeList(map:Map<String,String>){
        // Runs on the main dispatcher, so setting value directly is allowed; the request is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val pojo:BaseResponsePojo<MeetingYiLongDataBean> = httpManager.meetingService.getTuijinMeetingWhoSeeMe(map)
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

}
