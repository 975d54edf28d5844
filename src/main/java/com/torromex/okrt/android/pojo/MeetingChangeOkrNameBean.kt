/*
 * Mutable data holder whose fields are all nullable strings defaulting to empty, so it can be
 * built without arguments.
 */
package com.torromex.okrt.android.pojo

data class MeetingChangeOkrNameBean(
    var collaboratorStr:String? = "",
    var content:String? = "",
    var contentSearch:String? = "",
    var cycleInfoId:String? = "",
    var explain:String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoObjectivesId: String? = ""
)
