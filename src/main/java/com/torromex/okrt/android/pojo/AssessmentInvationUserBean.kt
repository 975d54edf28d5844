/*
 * Immutable holder pairing two id strings with a nullable list of User.
 */
package com.torromex.okrt.android.pojo

data class AssessmentInvationUserBean(
    val performanceId:String?,
    val performanceProcessId:String?,
    val userList :List<User>?
)
