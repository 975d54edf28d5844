/*
 * Carries an attending user id, meeting info id and question text; all three must be supplied.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinAddQuestion(var attendUserId:String,var meetingInfoId:String,var question:String)
