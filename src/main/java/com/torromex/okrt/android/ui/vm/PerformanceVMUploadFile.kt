/*
 * Uploads a picked file as a multipart form and stores the returned attachment info in annexInfo,
 * or reports a token or general error through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.ess.filepicker.model.EssFile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun uploadFile(essFile: EssFile, vm: PerformanceVM) {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // If the MIME type cannot be parsed this is null, and the part is sent with no content type.
    val mediaType = essFile.mimeType.toMediaTypeOrNull()
    val imgBody = RequestBody.create(mediaType, essFile.file)
    builder.addFormDataPart("file", essFile.name, imgBody)
    builder.addFormDataPart("type","6")
    val multipartBody = builder.build()

    // Only the parts are passed on, not the built body with its boundary.
    val pojo = httpManager.service.uploadFile(multipartBody.parts)
    if (pojo.isSuccess()) {
        // A successful response with null data leaves annexInfo unchanged.
        pojo.data?.let {
            vm.annexInfo.value = it
        }
    } else if (pojo.isTokenError()) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
