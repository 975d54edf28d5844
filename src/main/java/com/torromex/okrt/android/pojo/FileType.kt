/*
 * Pairs an id, defaulting empty, with a topStatus integer defaulting zero.
 */
package com.torromex.okrt.android.pojo

data class FileType(
    var id: String? = "",
    var topStatus: Int? = 0
)
