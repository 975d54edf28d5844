/*
 * Holds five nullable string fields, each defaulting to empty, so a constructor without arguments
 * exists.
 */
package com.torromex.okrt.android.pojo

data class VideoMeta(
    var coverURL: String? = "",
    var duration: String? = "",
    var status: String? = "",
    var title: String? = "",
    var videoId: String? = ""
)
