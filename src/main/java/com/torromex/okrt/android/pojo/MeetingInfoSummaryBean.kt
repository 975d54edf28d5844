/*
 * Holds one meeting summary record and its attending user; nullable string fields default to empty
 * rather than null.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoSummaryBean(
    var attendUser: AttendUser? = null,
    var attendUserId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoSummaryId: String? = "",
    var submitDate: String? = "",
    var summaryId: String? = "",
    var summaryTitle: String? = "",
    var summaryTemplateId: String? = ""
) {
    /**
     * Declared in the body, these flags are left out of equals, hashCode, copy and toString.
     */
    var isImport: Boolean = false
    var chose: Boolean = false
}
