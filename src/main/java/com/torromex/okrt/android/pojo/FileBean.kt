/*
 * Mutable holder of a file's fields; strings default empty, status zero.
 */
package com.torromex.okrt.android.pojo

data class FileBean(
    var fileId: String? = "",
    var fileName: String? = "",
    var fileType: String? = "",
    var fileUrl: String? = "",
    var fileSize: String? = "",
    var status: Int? = 0
)
