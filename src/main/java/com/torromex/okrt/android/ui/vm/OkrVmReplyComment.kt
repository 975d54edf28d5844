/*
 * Sends a comment reply in two steps. Any picked files are first uploaded together as one
 * multipart form, and the returned list is stored as JSON in the request model before the reply is
 * sent. A failed upload ends the call without sending the reply.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun OkrVm.replyComment(fileList: List<EssFile>, model: ObjCommentRequestModel) {
    if (fileList.size>0){
        //上传文件
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fileList.forEach {
            // A mime type that cannot be parsed gives a null media type.
            val body = it.file.asRequestBody(it.mimeType.toMediaTypeOrNull())
            builder.addFormDataPart("multipartFiles", it.name, body)
        }

        val pojo = httpManager.service.uploadFiles(builder.build().parts)
        if (pojo.isSuccess) {
            val getPojo = pojo.data as List<*>?
            getPojo?.let {
                // If the upload succeeds but returns no data, fileCommon keeps its current value.
                model.fileCommon= Gson().toJson(it)
            }
        } else {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
            return
        }
    }

    val pojo = httpManager.service.replyComment(model)
    // The commit indicator is hidden once the reply returns, before success or failure is
    // reported.
    state.value = ApiState.State.HIDE_COMMIT
    if (pojo.isSuccess) {
        commentSucc.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
