/*
 * Records a user's course, lesson and section position, with history node and time defaulting to
 * zero.
 */
package com.torromex.okrt.android.pojo

data class UploadHistoryTimeModel(
    var courseId: Number?,
    var historyNode: Int? = 0,
    var historyTime: Int? = 0,
    var lessonId: Number?,
    var sectionId: Number?,
    var userId: String? = ""
)
