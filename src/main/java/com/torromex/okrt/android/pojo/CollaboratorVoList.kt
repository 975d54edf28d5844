/*
 * Nullable record holding task and user ids, a name and an avatar; status defaults to 1.
 */
package com.torromex.okrt.android.pojo

data class CollaboratorVoList(
    var status: Int? = 1,
    var taskId: String? = "",
    var userId: String? = "",
    var id: String? = "",
    var name: String? = "",
    var avatar: String? = ""
) {
}
