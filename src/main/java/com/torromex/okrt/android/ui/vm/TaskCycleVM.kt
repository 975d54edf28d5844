/*
 * Adds, updates and deletes a task cycle through coroutine calls on httpManager.service and
 * exposes the results as LiveData. Add and update both post the returned AddTaskCycleModel to
 * taskCycleModel, so one observer handles either, while delete reports success through deleSucc.
 * Every failure posts ApiState.error with the response status and message. Unlike SharedTargetVm,
 * token errors get no separate tokenError state here.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import kotlinx.coroutines.launch

class TaskCycleVM : BaseViewModel() {
    val taskCycleModel: MutableLiveData<AddTaskCycleModel> = MutableLiveData()
    val state = MutableLiveData<ApiState.State>()
    val deleSucc = MutableLiveData<Boolean>()
    fun addTaskRepeatWay(model: AddTaskCycleModel) {
        viewModelScope.launch {
            val result = httpManager.service.addTaskCycle(model)
            if (result.isSuccess) {
                // Null data on success leaves taskCycleModel as it was and posts nothing.
                result.data?.let {
                    taskCycleModel.value = it
                }
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    fun updateTaskRepeatWay(model: AddTaskCycleModel) {
        viewModelScope.launch {
            val result = httpManager.service.updateTaskCycle( model)
            if (result.isSuccess) {
                result.data?.let {
                    taskCycleModel.value = it
                }
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    fun deleteTaskCycle(id:String){
        viewModelScope.launch {
            val result = httpManager.service.deleteTaskCycle(id)
            if (result.isSuccess) {
                // This is never set to false, so failures show up only through state.
                deleSucc.value = true
            } else {
                state.value = ApiState.error(result.status, result.message)
            }
        }
    }
}
