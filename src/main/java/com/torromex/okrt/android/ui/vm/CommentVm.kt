/*
 * Loads, posts and deletes task comments in coroutines tied to the view model's scope, and
 * publishes results through LiveData. Loaded pages go to taskCommentModels, and a successful add
 * or delete sets addSucc to true. Token failures and other failures go to state. Adding a comment
 * first uploads any attachments in one multipart request, then stores the returned entities on the
 * request model before posting it.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskCommentRequestModel
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.ess.filepicker.model.EssFile

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CommentVm : BaseViewModel() {
    /**
     * Receives the show and hide signals for commit progress, along with token errors and server
     * errors.
     */
    val state = MutableLiveData<ApiState.State>()
    val taskCommentModels = MutableLiveData<TaskCommentModel>()
    /**
     * Set to true after a successful add and after a successful delete, so it signals a refresh
     * rather than only an addition.
     */
    val addSucc = MutableLiveData<Boolean>()
    /**
     * A null type falls back to "1", and the page size is fixed at 20.
     */
    fun getComments(taskId: String, type: String? = "1", pageNum: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getTaskComments(taskId, type ?: "1", "20", pageNum)
            if (pojo.isSuccess()) {
                // If a successful response has null data, the current value is left unchanged.
                pojo.data?.run { taskCommentModels.value = this }
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun addComment(model: AddTaskCommentRequestModel, fileList: List<EssFile>) {
        // Shown before the coroutine starts, so the indicator appears even when the upload fails.
        state.value = ApiState.State.SHOW_COMMIT
        viewModelScope.launch {
            // Upload attachments first so their entities can be attached to the comment
            if (fileList.size > 0) {
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                for (file in fileList) {
                    val requestFile = file.file.asRequestBody(file.mimeType.toMediaTypeOrNull())
                    body.addFormDataPart("multipartFiles", file.name, requestFile)
                }
                val ospPojo = httpManager.service.uploadFiles(body.build().parts)
                if (ospPojo.isSuccess()) {
                    ospPojo.data?.let {
                        model.ossFileEntityList = it
                    }
                } else {
                    // Hidden before the error is posted. Upload failures are never checked for
                    // token errors; they are reported as plain errors.
                    state.value = ApiState.State.HIDE_COMMIT
                    state.value = ApiState.error(ospPojo.status, ospPojo.message)
                    return@launch
                }
            }
            val pojo = httpManager.service.addTaskComments(model)
            // Hidden before branching, so every outcome of the post clears the indicator.
            state.value = ApiState.State.HIDE_COMMIT
            if (pojo.isSuccess()) {
                addSucc.value = true
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun deleteComment(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteTaskComment(id)
            if (pojo.isSuccess()) {
                addSucc.value = true
            } else if (pojo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
