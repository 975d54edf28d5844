/*
 * Mutable user registration payload; code defaults to "android" and is the only non-null field.
 */
package com.torromex.okrt.android.pojo

data class RegisterUser(
    var username: String? = "",
    var identifying: String? = "",
    var code: String = "android"
)
