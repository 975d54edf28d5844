/*
 * Describes one course section and its lessons; only courseId and id must be supplied.
 */
package com.torromex.okrt.android.pojo

data class CourseSection(
    var courseId: Number,
    var description: String? = "",
    var id: Number,
    var courseLessonList: List<CourseLesson> = mutableListOf(),
    var sectionName: String = ""
)
