/*
 * Holds old and new password strings, each nullable but starting as empty strings.
 */
package com.torromex.okrt.android.pojo

data class UpdatePwd(
    var oldPass: String? = "",
    var newPass: String? = ""
)
