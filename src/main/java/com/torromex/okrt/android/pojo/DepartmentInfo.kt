/*
 * Pairs a department id with its users, both null when omitted.
 */
package com.torromex.okrt.android.pojo

data class DepartmentInfo (val id: String? = null, val userInfos: List<UserInfo>? = null)
