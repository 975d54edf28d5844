/*
 * Registration data: credentials, a name and an invitation ID, all defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class InviteRegisterModel (
    var username: String? = "",
    var password: String? = "",
    var invitationInfoId: String? = "",
    var name: String? = ""
)
