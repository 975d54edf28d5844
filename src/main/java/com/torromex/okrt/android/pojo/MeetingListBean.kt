/*
 * Holds one meeting-list entry whose twelve constructor properties are all nullable and have no
 * defaults, plus a flag kept in the class body.
 */
package com.torromex.okrt.android.pojo

data class MeetingListBean(var cycleId: String?,
                           var cycleInfoId: String?,
                           var cycleInfoName: String?,
                           var cycleName: String?,
                           var endDate: String?,
                           var meetingId: String?,
                           var meetingInfoList: List<MeetingInfo>?,
                           var meetingUserList: List<MeetingUser>?,
                           var name: String?,
                           var sponsorId: String?,
                           var startDate: String?,
                           var status: Int?) {

    /**
     * Declared outside the constructor, so it starts false, is left out of equals, hashCode and
     * toString, and is false again on any copy.
     */
    var openMeetingChild = false
}
