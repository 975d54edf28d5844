/*
 * Sends one picked file as a multipart form part named "file" and stores the returned data in
 * annexInfo. On failure, state becomes a token error or an error with the response's status and
 * message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.ess.filepicker.model.EssFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun OkrVm.uploadFileRequest(essFile: EssFile) {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // If the mime type cannot be parsed, the media type is null instead of an exception being
    // thrown.
    val inputBody: RequestBody = RequestBody.create(essFile.mimeType.toMediaTypeOrNull(), essFile.file)
    builder.addFormDataPart(
        "file",
        essFile.name, inputBody
    )
    val requestBody = builder.build()
    val response = httpManager.service.uploadFile(requestBody.parts)
    if (response.isSuccess()) {
        // A successful response with null data leaves annexInfo unchanged.
        response.data?.let {
            annexInfo.value = it
        }
    } else {
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
