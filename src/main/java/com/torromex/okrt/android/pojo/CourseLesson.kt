/*
 * Lesson record where courseId, id and sectionId are required Numbers with no default, while the
 * remaining fields are nullable with empty-string or zero defaults.
 */
package com.torromex.okrt.android.pojo

data class CourseLesson(
    var courseId: Number,
    var duration: String? = "",
    var id: Number,
    var isFree: Int? = 0,
    var isActivate: Int? = 0,
    var maxTime: Int? = 0,
    var sectionId: Number,
    var theme: String? = "",
    var mediaUrl: String? = "",
    var historyTime: Int? = 0,
    var description: String? = "",
    var status: Int? = 0
)
