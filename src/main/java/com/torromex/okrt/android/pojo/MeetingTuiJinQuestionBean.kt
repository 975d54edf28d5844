/*
 * Holds one meeting question record as a mutable value: every field is a non-null var, and a
 * nested MeetingTuiJinTeamSuggest object is carried inline.
 */
package com.torromex.okrt.android.pojo

/**
 * As a data class, its equals, hashCode, toString and copy cover all nineteen constructor
 * properties, including the nested object.
 */
data class MeetingTuiJinQuestionBean(

    var attendUserId: String,
    var companyId: String,
    var createDate: String,
    var createUserid: String,
    var cycleInfoName: String,
    var cycleName: String,
    var isDel: Int,
    var meetingInfoId: String,
    var meetingInfoQuestionId: String,
    var meetingName: String,
    var proposeCount: Int,
    var question: String,
    var remark: String,
    var solution: String,
    var status: Int,
    var tenantId: String,
    var updateDate: String,
    var updateUserid: String,

    var meetingInfoQuestionCommentDto:MeetingTuiJinTeamSuggest
)
