/*
 * Invite record whose id, object id, creator and date default to empty strings.
 */
package com.torromex.okrt.android.pojo

data class InviteAlignInfoModel(
    var id: String? = "",
    var objId: String? = "",
    var createUserid: String? = "",
    var createDate: String? = ""

)
