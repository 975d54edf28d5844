/*
 * Links content, name and remark to meeting IDs; all seven fields are required non-null Strings.
 */
package com.torromex.okrt.android.pojo

data class MeeetingFuPanHistorySummaryBean(
    var content: String,
    var meetingId: String,
    var meetingInfoId: String,
    var meetingInfoRecordId: String,
    var name: String,
    var remark: String,
    var startDate: String
)
