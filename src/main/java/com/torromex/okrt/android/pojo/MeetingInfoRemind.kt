/*
 * Serializable holder of meeting reminder settings; every property is nullable, so any field may
 * be absent and callers must handle null.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class MeetingInfoRemind(
    var meetingInfoId: String?,
    var meetingInfoRemindId: String?,
    var remindCycle: String?,
    var remindDate: String?,
    var remindNumber: Int?,
    var remindTime: String?,
    var remindType: Int?,
    var type: Int?
) : Serializable
