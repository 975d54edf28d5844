/*
 * Holds a comment tied to a meeting, a question and a question comment, with its creator as a
 * CreateUser. None of its fourteen properties is nullable or has a default, so each one must be
 * supplied.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinTeamSuggest(
    var comment: String,
    var companyId: String,
    var createDate: String,
    var createUserid: String,
    var isDel: Int,
    var isAdopt: Int,
    var meetingInfoId: String,
    var meetingInfoQuestionCommentId: String,
    var meetingInfoQuestionId: String,
    var meetingUserDto: CreateUser,
    var remark: String,
    var tenantId: String,
    var updateDate: String,
    var updateUserid: String
)
