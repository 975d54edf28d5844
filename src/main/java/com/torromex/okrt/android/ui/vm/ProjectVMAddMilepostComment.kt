/*
 * Posts a milepost comment, first uploading any attached files in one multipart request and
 * storing the server's returned file data on the comment model as JSON, so the upload must finish
 * before the comment is sent. Results go back through the view model: state receives HIDE_COMMIT
 * and then any error, while a returned comment is placed in milepostCommentModel.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMilePostCommentModel
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 新增里程评论
 */
suspend fun ProjectVM.runAddMilepostComment(fileList: List<EssFile>, model: AddMilePostCommentModel) {
    // An empty list skips the upload and leaves fileCommon as it was.
    if(fileList.size > 0) {

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fileList.forEach {
            val fileBody: RequestBody = it.file.asRequestBody(it.mimeType.toMediaTypeOrNull())
            // Every file is added under the same part name, with its own name as the filename.
            builder.addFormDataPart("multipartFiles", it.name, fileBody)
        }
        val parts = builder.build().parts

        val baseModel = httpManager.service.uploadFiles(parts)

        if(baseModel.isSuccess()) {
            val list = baseModel.getData()
            if(null != list) {
                // If the data is null, fileCommon keeps its earlier value.
                model.fileCommon = Gson().toJson(list)
            }
        } else {
            // A failed upload records the error and the comment below is not sent.
            state.value = ApiState.State.HIDE_COMMIT
            state.value = ApiState.error(baseModel.status, baseModel.message)
            return
        }
    }

    val base: BaseResponsePojo<MilePostCommentItem> = httpManager.service.addMilepostComment(model)
    state.value = ApiState.State.HIDE_COMMIT
    if(base.isSuccess()) {
        val milepostComment = base.getData()
        if(null != milepostComment) {
            milepostCommentModel.value = milepostComment
        }
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
