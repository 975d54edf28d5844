/*
 * Plain data holder of nullable id, user, time and count fields for an objective-look record.
 */
package com.torromex.okrt.android.pojo

data class ObjectivesLookRecordingDto (
        var cycleInfoId: String?,
        var id: String?,
        var lastLookTime: String?,
        var objId: String?,
        var userDto: CreateUser?,
        var lookCount: String?,
        var userId: String?
) {
}
