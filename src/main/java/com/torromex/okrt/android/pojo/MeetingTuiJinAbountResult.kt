/*
 * Mutable data holder for one meeting content record: its ids, text, creation and update fields, a
 * delete flag, a read count, and document and summary lists.
 */
package com.torromex.okrt.android.pojo

/**
 * All sixteen properties are non-null vars, and copy shares the two lists rather than duplicating
 * them.
 */
data class MeetingTuiJinAbountResult(
    var attendUserId:String,
    var companyId:String,
    var content:String,
    var createDate:String,
    var createUserid:String,
    var documentList: List<MeetingDocdumentBean>,
    var isDel:Int,
    var meetingInfoContentId:String,
    var meetingInfoId:String,
    var meetingInfoSummaryList: List<MeetingInfoSummaryBean>,
    var readUserCount:Int,
    var remark:String,
    var tenantId:String,
    var type:Int,
    var updateDate:String,
    var updateUserid:String
)
