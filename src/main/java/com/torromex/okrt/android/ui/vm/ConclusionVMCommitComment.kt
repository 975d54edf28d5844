/*
 * Posts a comment on a conclusion. Any attached files are first uploaded as multipart form parts,
 * and the returned file entries are copied into the model before the comment request. A failed
 * upload ends the call with no comment sent. Otherwise the comment response sets commentSucc or an
 * error state, and HIDE_COMMIT is posted before either outcome.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ConclusionCommentModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.util.OkrLogger
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun ConclusionVM.commitComment(fileList: List<EssFile>, model: ConclusionCommentModel) {
    val response: BaseResponsePojo<*>
    // An empty list skips the upload and sends the model as given.
    if (fileList.size <= 0) {
        response = httpManager.service.commitComment(model)
    } else {
        // Upload the attachments first, then attach the returned file entries to the comment
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ( file in fileList) {
            val requestBody = file.file.asRequestBody(file.mimeType.toMediaTypeOrNull())
            builder.addFormDataPart("multipartFiles", file.name, requestBody)
        }
        val parts = builder.build().parts
        val upResponse = httpManager.service.uploadFiles(parts)
        if (upResponse.isSuccess()) {
            val data = upResponse.data
            if (data != null) {
                // A null upload payload leaves the model's existing file list unchanged.
                model.ossFileEntityList = data
            }
        } else {
            // HIDE_COMMIT is posted first, so the error that follows replaces it before returning.
            state.value = ApiState.State.HIDE_COMMIT
            state.value = ApiState.error(upResponse.status, upResponse.message)
            return
        }

        response = httpManager.service.commitComment(model)
    }
    OkrLogger.e(Gson().toJson(model))
    state.value = ApiState.State.HIDE_COMMIT
    if (response.isSuccess()) {
        commentSucc.value = true
    } else
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else
            state.value = ApiState.error(response.status, response.message)
}
