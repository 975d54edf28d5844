/*
 * Immutable pair of a last-look time and its look records; both may be null.
 */
package com.torromex.okrt.android.pojo

data class TargeSeeLocalDataBean(
    val lastLookTime: String?,
    val objectivesLookRecordingDtoList: List<ObjectivesLookRecordingDto>?
)
