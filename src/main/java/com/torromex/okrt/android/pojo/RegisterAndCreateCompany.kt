/*
 * Mutable registration payload whose code defaults to "android" and, unlike the other four fields,
 * cannot be null.
 */
package com.torromex.okrt.android.pojo

data class RegisterAndCreateCompany(
    var username: String? = "",
    var identifying: String? = "",
    var name: String? = "",
    var extend: String? = "",
    var code: String = "android"
)
