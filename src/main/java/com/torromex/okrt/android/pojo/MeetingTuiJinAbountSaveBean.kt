/*
 * Mutable data holder of five non-null strings; type is a String here, unlike the Int type in
 * MeetingTuiJinAbountResult.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinAbountSaveBean(
    var attendUserId:String,
    var content:String,
    var meetingInfoId:String,
    var type:String,
    var meetingInfoContentId:String
)
