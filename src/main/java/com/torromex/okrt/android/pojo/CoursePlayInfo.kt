/*
 * Playback data where videoMeta has no default, so every caller must pass it, even if null.
 */
package com.torromex.okrt.android.pojo

data class CoursePlayInfo(
        var playAuth: String? = "",
        var requestId: String? = "",
        var videoMeta: VideoMeta?
)
