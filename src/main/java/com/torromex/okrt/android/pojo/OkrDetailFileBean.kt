/*
 * Holds one attached file's metadata and its user for an OKR detail; as a Serializable, a non-null
 * user must itself be serializable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

 data class OkrDetailFileBean (
    var id: String? = "",
    var fileId: String? ="",
    var fileName: String? ="",
    var fileType: String? ="",
    var fileUrl: String? = "",
    var fileSize: String? = "",
    var status: Int? = 0,
    var createDate:String? = "",
    var topStatus: Int? = 0,
    var topDate:String? = "",
    var user: User? = null,
) : Serializable
