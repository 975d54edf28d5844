/*
 * Carries one meeting reminder, and all five fields must be given, with no defaults or nulls.
 */
package com.torromex.okrt.android.pojo

data class MeetingSetRemind(
    var meetingInfoId: String,
    var meetingInfoRemindId: String,
    var remindDate: String,
    var remindType: Int,
    var type: Int
)
