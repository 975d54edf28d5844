/*
 * Holds one approval record entry as mutable, nullable fields defaulting to an empty string or
 * zero; data class equality compares all twelve properties.
 */
package com.torromex.okrt.android.pojo

data class ApproveProcessRecordArrayModel(
    var id: String? = "",
    var spNo: String? = "",
    var approvalProcessId: String? = "",
    var approvalStatus: Int?= 0,
    var identification: String? = "",
    var actionRole: String? = "",
    var actionContent: String? = "",
    var actionUserId: String? = "",
    var actionUserAvatar: String? = "",
    var actionUserName: String? = "",
    var content: String? = "",
    var updateDate: String? = ""
)
