/*
 * Holds one approval-process record as mutable, nullable fields that default to an empty string or
 * zero, so it can be built without arguments; dates stay unparsed strings.
 */
package com.torromex.okrt.android.pojo

data class ApproveProcessModel(
    var id: String? = "",
    var businessType: Int?= 0,
    var businessId: String? = "",
    var spNo: String? = "",
    var approvalProcessType: Int?= 0,
    var appointUserId: String? = "",
    var appointUserEmptySetUserid: String? = "",
    var appointUserEmptySet: Int?= 0,
    var approvalUserClashSet: Int?= 0,
    var approvalClashSuperiorUserid: String? = "",
    var approvalStatus: Int?= 0,
    var approvalDate: String? = "",
    var sponsorDate: String? = "",
    var sponsorUserId: String? = ""
)
