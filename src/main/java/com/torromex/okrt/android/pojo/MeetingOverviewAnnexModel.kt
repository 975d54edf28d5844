/*
 * Holds a meeting content record together with its attached documents.
 */
package com.torromex.okrt.android.pojo

/**
 * The string fields default to empty, except content, which defaults to null, and documentList
 * starts as an empty list.
 */
data class MeetingOverviewAnnexModel(
    var companyId: String? = "",
    var content: String? = null,
    var createDate: String? = "",
    var createUserid: String? = "",
    var documentList:List<AnnexInfoModel>? = mutableListOf(),
    var isDel: Int? = 0,
    var meetingInfoContentId: String? = "",
    var meetingInfoId: String? = "",
    var remark: String? = "",
    var tenantId: String? = "",
    var type: Int? = 0,
    var updateDate: String? = "",
    var updateUserid: String? = ""
)
