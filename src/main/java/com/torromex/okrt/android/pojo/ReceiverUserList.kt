/*
 * Receiver id and role, both non-null with defaults, so it can be built without arguments.
 */
package com.torromex.okrt.android.pojo

data class ReceiverUserList(
    var receiverUserId: String = "",
    var receiverUserRole: Int = 0
)
