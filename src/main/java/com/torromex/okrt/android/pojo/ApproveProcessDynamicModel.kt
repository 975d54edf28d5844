/*
 * Mutable data holder whose properties are all nullable, so callers must handle null even though
 * each has a non-null default; action defaults to zero, every other property to a string.
 */
package com.torromex.okrt.android.pojo

data class ApproveProcessDynamicModel(
    var id: String? = "",
    var spNo: String? = "",
    var approvalProcessId: String? = "",
    var action: Int? = 0,
    var actionContent: String? = "",
    var appointUserId: String? = "",
    var appointUserName: String? = "",
    var appointUserAvatar: String? = "",
    var appointRole: String? = "",
    var sponsorUserName: String? = "",
    var sponsorDate: String? = "",
    var sponsorUserId: String? = "",
    var sponsorUserAvatar: String? = ""
)
