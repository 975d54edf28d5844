/*
 * Uploads picked files as one multipart form, then sends the returned file records, tagged with
 * the target and cycle ids, in a second request. If that succeeds, it reloads the target's file
 * list. If the upload fails, state is set and the second request is never made. A failure in
 * either call becomes a token error or an error with status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.FileBean
import com.torromex.okrt.android.pojo.UploadFileBean
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun OkrVm.uploadTargetFile(
    ossFileEntityList: List<EssFile>,
    targetId: String,
    cycleInfoId: String
) {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    ossFileEntityList.forEach {
        val inputBody: RequestBody =
            RequestBody.create(it.mimeType.toMediaTypeOrNull(), it.file)
        builder.addFormDataPart(
            "multipartFiles",
            it.name, inputBody
        )
    }
    val parts = builder.build().parts
    // Because the deferred is lazy, the upload starts only at the await below, so it still runs in
    // order within this function.
    val responseAnnex = GlobalScope.async(start = CoroutineStart.LAZY) {
        httpManager.service.uploadFiles(parts)
    }
    val json = responseAnnex.await()
    // A failed upload sets the error state and returns.
    if (!json.isSuccess()) {
        if (json.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(json.status, json.message)
        }
        return
    }
    val fileBeans: MutableList<FileBean?> = ArrayList()
    val model = UploadFileBean()
    model.objId = targetId
    model.cycleInfoId = cycleInfoId
    // Awaiting the finished deferred again returns the same result and sends no new request.
    for (data in responseAnnex.await().data) {
        fileBeans.add(
            FileBean(
                data.documentId,
                data.name,
                data.mimeType, data.downloadUrl,
                data.fileSize.toString(), 0
            )
        )
    }
    model.fileArray = fileBeans
    val response = httpManager.service.uploadTargetFile(model)
    if (response.isSuccess()) {
        getTargetFileList(targetId)
    } else {
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
