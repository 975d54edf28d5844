package com.torromex.okrt.android.pojo

/**
 * content	string
 * meetingId	string	会议id
meetingInfoRecordId	string
meetingInfoId	string	会议id
name	string
isSubmit	string
 */

data class MeetingTuiJinSummary(
    var content: String,
    var meetingId: String,
    var meetingInfoId: String,
    var meetingInfoRecordId: String,
    var name: String,
    var isSubmit: String
)
