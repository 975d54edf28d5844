/*
 * Uploads picked files for a ConclusionVM in one multipart request on viewModelScope, then posts
 * the returned data to annexInfos, or posts a token-error or general error state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun ConclusionVM.requestUploadFile(ossFileEntityList: List<EssFile>) {
    viewModelScope.launch {
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (entity in ossFileEntityList) {
            // Each file's mimeType is parsed into a media type, and a string OkHttp cannot parse
            // gives null, so that part is sent without a content type.
            val requestBody = RequestBody.create(entity.mimeType.toMediaTypeOrNull(), entity.file)
            // Every file uses the same part name, and entity.name becomes that part's filename.
            multipartBodyBuilder.addFormDataPart("multipartFiles", entity.name, requestBody)
        }
        val parts = multipartBodyBuilder.build().parts
        val res = httpManager.service.uploadFiles(parts)
        // A success whose data is null changes nothing, so observers see neither new annexInfos
        // nor an error.
        when (res.isSuccess()) {
            true -> res.data?.let {
                annexInfos.value = it
            }
            else -> when (res.isTokenError()) {
                true -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(res.status, res.message)
            }
        }
    }
}
