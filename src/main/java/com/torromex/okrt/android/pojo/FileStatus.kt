/*
 * Pairs an id, defaulting empty, with a nullable status defaulting null.
 */
package com.torromex.okrt.android.pojo

data class FileStatus(
    var id: String? = "",
    var status: Int? = null
)
