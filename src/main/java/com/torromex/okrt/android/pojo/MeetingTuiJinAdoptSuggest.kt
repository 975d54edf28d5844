/*
 * Bundles a question id, meeting info id and question comment id, each a required mutable string.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinAdoptSuggest(var meetingInfoQuestionId:String,var meetingInfoId:String,var meetingInfoQuestionCommentId:String)
