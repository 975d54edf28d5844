/*
 * Holds one meeting user's record; each property has a default, so it can be built with no
 * arguments.
 */
package com.torromex.okrt.android.pojo

data class MeetingUser(
    var attendUserId: String? = "",
    var avatar: String? = "",
    var meetingId: String? = "",
    var meetingUserId: String? = "",
    var name: String? = "",
    var type: Int? = 0
)
