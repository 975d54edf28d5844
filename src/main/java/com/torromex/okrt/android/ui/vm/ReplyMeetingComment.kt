/*
 * Replies to a meeting comment, first uploading any attached files in one multipart request and
 * storing the upload result on the comment as JSON. When there are files, the reply is sent only
 * after the upload succeeds; the returned comment goes to meetingComment, and failures go to
 * vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 推进建议会议回复评论
 */
internal suspend fun replyMeetingComment(
    essFiles: List<EssFile>,
    vm: MeetingVm,
    meetComment: AddMeetingComment
) {
    // 先上传附件，再把上传结果写入评论
    if (essFiles.isNotEmpty()) {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        for (essFile in essFiles) {
            val file = essFile.file
            val mimeType = essFile.mimeType
            // A mime type that cannot be parsed gives a null media type, so that part is sent
            // without a content type.
            val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
            // Every file goes under the same field name, multipartFiles, and keeps its own file
            // name.
            builder.addFormDataPart(
                "multipartFiles",
                essFile.name,
                body
            )
        }
        val requestBody = builder.build()
        val parts = requestBody.parts
        val fileData = httpManager.service.uploadFiles(parts)
        if (fileData.isSuccess) {
            fileData.data?.let {
                // If the upload succeeds but returns null data, fileCommon keeps whatever value
                // the caller set.
                meetComment.fileCommon = Gson().toJson(fileData.data)
            }
        } else {
            // On upload failure the error state is set and the reply below is not sent.
            vm.state.value = ApiState.error(fileData.status, fileData.message)
            return
        }
    }

    val resultData = httpManager.meetingService.replyMeetingComment(meetComment)
    if (resultData.isSuccess) {
        resultData.data?.let {
            vm.meetingComment.value = it
        }
    } else {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
