/*
 * Sends add, update and delete requests for a task reminder through httpManager.service inside
 * viewModelScope and publishes each outcome to LiveData for the screen to observe. Add and update
 * push the returned RemindDateModel into taskCycleModel, delete sets deleSucc, and any
 * unsuccessful response posts an error built from its status and message to state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskRemindRequestModel
import com.torromex.okrt.android.pojo.RemindDateModel

import kotlinx.coroutines.launch

class TaskRemindVM : BaseViewModel(){
    val taskCycleModel = MutableLiveData<RemindDateModel>()

    val state = MutableLiveData<ApiState.State>()

    val deleSucc = MutableLiveData<Boolean>()

    fun addTaskRemind(model: AddTaskRemindRequestModel){
        // Runs on the view model's scope, so the request is cancelled when this view model is
        // cleared.
        viewModelScope.launch {
            val pojo = httpManager.service.addTaskRemind(model)
            if (pojo.isSuccess()){
                // A successful response with null data leaves taskCycleModel unchanged, so
                // observers get no update.
                pojo.data?.let {
                    taskCycleModel.value = it
                }
            }else{
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun updateTaskRemind(model: AddTaskRemindRequestModel){
        viewModelScope.launch {
            val pojo = httpManager.service.updateTaskRemind(model)
            if (pojo.isSuccess()){
                pojo.data?.let {
                    taskCycleModel.value = it
                }
            }else{
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun deleteTaskRemind(id: String){
        viewModelScope.launch {
            val pojo = httpManager.service.deleteTaskRemind(id)
            if (pojo.isSuccess()){
                // Only true is ever posted here, so each success re-emits the same value.
                deleSucc.value = true
            }else{
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
