/*
 * Non-null id and cycleInfoId default empty; user fields are nullable, defaulting empty.
 */
package com.torromex.okrt.android.pojo

data class FollowedMembers(
    var id: String = "",
    var cycleInfoId: String = "",
    var userId: String? = "",
    var userName: String? = "",
    var userAvatar: String? = ""
)
