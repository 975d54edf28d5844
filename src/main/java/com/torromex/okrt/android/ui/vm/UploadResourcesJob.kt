/*
 * Uploads a picked file in two steps. The file is first sent as a multipart form part named file.
 * The returned file info is then registered with the project as a resource, after which the
 * project's resources are reloaded with the argument "1". A failure in either step sets state to
 * the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddResources
import com.ess.filepicker.model.EssFile

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传附件
 */
internal suspend fun ProjectVM.runUploadResources(file: EssFile, projectId: String) {
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    val body = file.file.asRequestBody(file.mimeType.toMediaTypeOrNull())
    builder.addFormDataPart("file", file.name, body)
    val parts = builder.build().parts

    // A lazy Deferred starts only on its first await; later awaits return the same finished result
    // without uploading again.
    val tt = GlobalScope.async(start = CoroutineStart.LAZY) { httpManager.service.uploadFile(parts) }
    val t = tt.await()
    if (!t.isSuccess) {
        state.value = ApiState.error(tt.await().status, tt.await().message)
    } else {
        val ai = tt.await().data
        // A successful upload with no data ends the job without registering a resource.
        if (ai == null) {
            return
        }
        // downloadUrl fills two fields, and the file size is sent as text.
        val ar = AddResources(projectId, ai.name, ai.downloadUrl, ai.downloadUrl, ai.mimeType, ai.fileSize.toString())
        val rt = httpManager.service.uploadResources(ar)
        if (rt.isSuccess) {
            getProjectResources(projectId, "1")
        } else {
            state.value = ApiState.error(rt.status, rt.message)
        }
    }
}
