/*
 * Holds mutable group settings that callers fill or change in place.
 */
package com.torromex.okrt.android.pojo

/**
 * Defaults are empty strings, zero or an empty list, yet each type stays nullable.
 */
data class SetGroupModel(

    var name: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var meetingSetId: String? = "",
    var meetingSetInfoId: String? = "",
    var groupType: Int? = 0,
    var groupCount: Int? = 0,
    var sort: Int? = 0,
    var groupUserList: MutableList<String>? = mutableListOf()
)
