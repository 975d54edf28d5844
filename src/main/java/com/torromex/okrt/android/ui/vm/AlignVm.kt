/*
 * Sends alignment requests through httpManager.service in viewModelScope coroutines and publishes
 * each outcome to LiveData for the screen to observe. All six methods use the same branch: on
 * success the data or a marker value goes to that method's own LiveData, on a token error state
 * gets ApiState.tokenError(), and otherwise state gets ApiState.error with the response's status
 * and message. Because every method shares state, an observer cannot tell from it which request
 * failed. Calls may overlap, and results are posted in the order they finish.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.pojo.AlignMyPojo
import com.torromex.okrt.android.pojo.GotoNotify
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel
import kotlinx.coroutines.launch

class AlignVm : BaseViewModel() {
    val state = MutableLiveData<ApiState.State>()
    /**
     * Only a successful notify request sets this, and it is always set to true.
     */
    val updateSucc = MutableLiveData<Boolean>()
    /** The align or unalign request that succeeded. */
    val modifySucc = MutableLiveData<UpdateAlignRequestModel>()
    val targetPopupPojo = MutableLiveData<List<AlignInfoModel>>()
    val childAligList = MutableLiveData<AlignMyPojo>()
    /**
     * Holds the list position passed to getAlignCancel so the screen can update that row;
     * cancelling at position 3 posts 3.
     */
    val cancelSuccess = MutableLiveData<Int>()

    /**
     * 获取自己得对齐列表
     */
    fun getChildAlignList(objId:String){
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed, and
        // the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            var pojo = httpManager.service.getChildAlignList(objId)
            if (pojo.isSuccess()) {
                childAligList.value = pojo.data
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    /**
     * 通知他人对齐
     */
    fun gotoNotifyAlignTa(body: GotoNotify){
        viewModelScope.launch {
            var pojo = httpManager.service.gotoNotifyAlign(body)
            if (pojo.isSuccess()) {
                updateSucc.value = true
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    /**
     * 搜索对齐
     */
    fun getSearchAlignList(objId:String,cycleInfoId:String,userName:String=""){
        viewModelScope.launch {
            // The arguments go in a different order from this method's parameters: userName first,
            // then cycleInfoId, then objId.
            var pojo = httpManager.service.getAlignList(userName, cycleInfoId,objId)
            if (pojo.isSuccess()) {
                targetPopupPojo.value = pojo.data
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * On success the request model itself is posted, and deleteFatherTarget posts to the same
     * modifySucc, so observers must read the model to tell which alignment changed.
     */
    fun updateFatherAlign(model: UpdateAlignRequestModel){
        viewModelScope.launch {
            var pojo = httpManager.service.updateFatherAlign(model)
            if (pojo.isSuccess()) {
                modifySucc.value = model
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    /**
     * 删除对齐
     */
    fun deleteFatherTarget(model: UpdateAlignRequestModel){
        viewModelScope.launch {
            var pojo = httpManager.service.deleteFatherAlign(model)
            if (pojo.isSuccess()) {
                modifySucc.value = model
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * 对齐取消
     */
    fun getAlignCancel(id:String,position: Int){
        viewModelScope.launch {
            var pojo = httpManager.service.cancelAlign(id)
            if (pojo.isSuccess()) {
                cancelSuccess.value = position
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

}
