/*
 * Pairs a meeting ID with its list of attending users, which starts empty.
 */
package com.torromex.okrt.android.pojo

data class MeetingSetJoinPeople(
    var meetingId: String? = "",
    var attendUserList: MutableList<MeetingUser>? = mutableListOf()
)
