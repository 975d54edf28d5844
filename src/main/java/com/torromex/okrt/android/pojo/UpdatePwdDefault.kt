/*
 * Holds only a new password string, which is nullable but defaults to empty.
 */
package com.torromex.okrt.android.pojo

data class UpdatePwdDefault(

    var newPass: String? = ""
)
