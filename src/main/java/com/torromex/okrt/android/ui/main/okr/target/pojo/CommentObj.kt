/*
 * Posts a comment on an objective, first uploading any attached files in one multipart request.
 * The upload's returned data is stored as JSON in model.fileCommon before the comment call, so the
 * order matters; an upload failure sets an error state and returns without commenting. After the
 * comment call, state is set to HIDE_COMMIT before the result maps to commentSucc or an error.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun OkrVm.commentObj(fileList: List<EssFile>, model: ObjCommentRequestModel) {
    var response: BaseResponsePojo<*>
    if (fileList.isNotEmpty()) {
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fileList.forEach {
            val requestFile = it.file.asRequestBody(it.mimeType.toMediaTypeOrNull())
            multipartBodyBuilder.addFormDataPart(
                "multipartFiles",
                it.name,
                requestFile
            )
        }
        val parts = multipartBodyBuilder.build().parts
        val uploadResponse = httpManager.service.uploadFiles(parts)
        if (uploadResponse.isSuccess()) {
            // Null data on a successful upload leaves fileCommon unchanged.
            uploadResponse.data?.let {
                model.fileCommon = Gson().toJson(it)
            }
        } else {
            // Upload failures skip the token-error check and always surface as a generic error.
            state.value = ApiState.error(
                uploadResponse.status,
                uploadResponse.message
            )
            return
        }

        response = httpManager.service.commentObj(model)
    } else {
        response = httpManager.service.commentObj(model)
    }
    state.value = ApiState.State.HIDE_COMMIT
    if (response.isSuccess()) {
        commentSucc.value = true
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
