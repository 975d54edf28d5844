/*
 * Holds a mobile number and a code, both nullable and defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class UpdatePhone(
        var mobile: String? = "",
        var code: String? = ""
)
