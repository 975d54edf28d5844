/*
 * Member entry nesting an ExecutorUser with two statuses, a progress value and an object id; the
 * numbers default to zero.
 */
package com.torromex.okrt.android.pojo

data class InvolveMembersModel(
    var userInfo: ExecutorUser? = null,
    var alignStatus: Int? = 0,
    var progressRete: Float? = 0f,
    var status: Int? = 0,
    var objId: String? = ""
)
