/*
 * Saves a meeting comment, first uploading any attached files as one multipart form and storing
 * the list the upload returns as JSON in fileCommon. A failed upload puts an error in state, yet
 * the comment is still saved, and a failed save then overwrites that error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 填写会议评论
 */
suspend fun MeetingVm.addMeetingComment(essFiles: List<EssFile>, meetComment: AddMeetingComment) {
    //判断上传的文件
    val response = if (essFiles.size <= 0) httpManager.meetingService.saveComment(meetComment)
    else {
        //先上传文件
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (bean in essFiles) {
            // Every file uses the same part name, multipartFiles, and a mimeType that can't be
            // parsed gives a null media type.
            builder.addFormDataPart("multipartFiles", bean.name, bean.file.asRequestBody(bean.mimeType.toMediaTypeOrNull()))
        }
        val upLoadPojo = httpManager.service.uploadFiles(builder.build().parts)
        if (upLoadPojo.isSuccess()) {
            // Null upload data leaves fileCommon unchanged.
            val linkedTreeMap = upLoadPojo.data as List<*>?
            linkedTreeMap?.let {
                meetComment.fileCommon = Gson().toJson(it)
            }
        } else {
            state.value = ApiState.error(upLoadPojo.status, upLoadPojo.message)
        }
        //上传文件失败不影响评论添加
        httpManager.meetingService.saveComment(meetComment)
    }
    if (response.isSuccess()) {
        // A success with null data leaves meetingComment unchanged.
        response.data?.let {
            meetingComment.value = it
        }
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
