/*
 * Bundles meeting, group, attendee and business identifiers with a nested objectives object.
 */
package com.torromex.okrt.android.pojo

/**
 * No property has a default, so callers must pass all nine, each of which may be null.
 */
data class MainOkrModel(var meetingInfoGroupOkrId: String?,
                        var meetingId: String?,
                        var meetingInfoId: String?,
                        var meetingInfoGroupId: String?,
                        var attendUserId: String?,
                        var businessId: String?,
                        var businessType: Int?,
                        var sourceType: Int?,
                        var meetingInfoObjectivesKrDto: MeetingInfoObjectivesKrDto?)
