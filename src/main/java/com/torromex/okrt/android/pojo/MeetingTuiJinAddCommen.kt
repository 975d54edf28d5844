/*
 * Mutable data holder for a comment on a meeting question, carrying its text and a parent comment
 * id.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinAddCommen (
    var meetingInfoQuestionId:String,
    var meetingInfoId:String,
    var comment:String,
    var questionCommentFatherId:String

)
