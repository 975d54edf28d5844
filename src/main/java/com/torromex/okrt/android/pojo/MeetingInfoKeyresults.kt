/*
 * Serializable record tying meeting, group and info ids to one key-result DTO and a source type.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class MeetingInfoKeyresults(
    var meetingId: String? = "",
    var meetingInfoGroupId: String? = "",
    var meetingInfoId: String? = "",
    var meetingInfoKeyresultsDto: MeetingInfoKeyresultsDto? = null,
    var sourceType: Int? = 0
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * at -1.
     */
    var position = -1
}
