/*
 * Pairs a meeting info id with a host object id; both default to empty strings, so either can be
 * omitted.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinChangeMainObj(var meetingInfoId:String="",var hostObjId:String="")
