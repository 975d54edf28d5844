/*
 * Serializable data record for one meeting attendee; equals, hashCode and copy come from the data
 * class.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class AttendUser(var meetingUserId: String? = "",
                      var meetingId: String? = "",
                      var attendUserId: String? = "",
                      var name: String? = "",
                      var avatar: String? = "",
                      var type: Int? = 0,
                      var sort: Int? = 0,//数据排序
                      var isPrincipal: Int? = 0,//是否是当事人
                      var departId:String? = "") : Serializable
