/*
 * Holds nullable course, section and lesson ids; userId defaults to an empty string.
 */
package com.torromex.okrt.android.pojo

data class CoursePlayModel (
        var courseId: Number? = null,
        var sectionId: Number? = null,
        var lessonId: Number? = null,
        var userId: String? = "")
