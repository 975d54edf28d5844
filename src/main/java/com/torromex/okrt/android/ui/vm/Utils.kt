/*
 * Turns picked attachments into multipart form parts for an upload request.
 */
package com.torromex.okrt.android.ui.vm

import com.ess.filepicker.model.EssFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 请求参数工具
 */
object Utils {

    /**
     * 附件转成上传用的表单项，字段名均为 multipartFiles；没有附件时为 null
     */
    @JvmStatic
    fun toPartLists(files: List<EssFile>?): MutableList<MultipartBody.Part>? {
        // Both null and empty input return null rather than an empty list.
        if (files.isNullOrEmpty()) return null
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach { file ->
            builder.addFormDataPart("multipartFiles", file.name, file.file.asRequestBody(file.mimeType.toMediaTypeOrNull()))
        }
        // The FORM body is built only to produce headed parts, and only its parts list is
        // returned.
        return builder.build().parts.toMutableList()
    }
}
