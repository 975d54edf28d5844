/*
 * Holds three nullable strings with no defaults, so every constructor call must pass all three.
 */
package com.torromex.okrt.android.pojo

data class ResetPassword(
    var username: String?,
    var password: String?,
    var identifying: String?
)
