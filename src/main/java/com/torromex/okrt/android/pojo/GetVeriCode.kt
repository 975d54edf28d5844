/*
 * Pairs two nullable strings, username and type, both defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class GetVeriCode(
    var username: String? = "",
    var type: String? = ""
)
