/*
 * Holds one record as a Kotlin data class with thirteen mutable, non-null constructor properties,
 * so equals, hashCode, toString and copy take all thirteen into account.
 */
package com.torromex.okrt.android.pojo

/**
 * No parameter has a default, so a Kotlin caller must pass a value for every property; each is a
 * String except isDel, an Int.
 */
data class MeetingJiYaoDataBean(var companyId: String,
                                var content: String,
                                var createDate: String,
                                var createUserid: String,
                                var isDel: Int,
                                var meetingId: String,
                                var meetingInfoId: String,
                                var meetingInfoRecordId: String,
                                var name: String,
                                var remark: String,
                                var tenantId: String,
                                var updateDate: String,
                                var updateUserid: String)
