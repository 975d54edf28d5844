/*
 * Mutable holder pairing a nullable consensus status with four nullable id strings.
 */
package com.torromex.okrt.android.pojo

data class MeetingConsensusData(
    var consensusStatus: String?,
    var meetingId: String?,
    var meetingInfoId: String?,
    var meetingInfoObjectivesId: String?,
    var objId: String?
)
