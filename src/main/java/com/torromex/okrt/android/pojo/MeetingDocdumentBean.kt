/*
 * Holds one document record's identifiers, file metadata, URLs and timestamps as a mutable value
 * with no behaviour.
 */
package com.torromex.okrt.android.pojo

/**
 * All nineteen properties are non-null vars, so the generated equals, hashCode and copy cover
 * every field.
 */
data class MeetingDocdumentBean(
    var companyId: String,
    var createDate: String,
    var createUserid: String,
    var documentId: String,
    var downloadUrl: String,
    var fileCategory: String,
    var fileSize: String,
    var isDel: Int,
    var meetingInfoDocumentId: String,
    var mimeType: String,
    var name: String,
    var previewUrl: String,
    var remark: String,
    var tenantId: String,
    var thumbnailDisSize: String,
    var thumbnailUrl: String,
    var type: Int,
    var updateDate: String,
    var updateUserid: String
)
