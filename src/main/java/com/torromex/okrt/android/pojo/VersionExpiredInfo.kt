/*
 * Holds two nullable strings, both defaulting to empty, so it can be built without arguments.
 */
package com.torromex.okrt.android.pojo

data class VersionExpiredInfo(
    var expireDate: String? = "",
    var grantCount: String? = ""
)
