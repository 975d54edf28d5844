/*
 * Holds one lesson comment; the Int fields and userInfo have no defaults, so callers must pass
 * them.
 */
package com.torromex.okrt.android.pojo

data class ClassroomCommentModel(
    var content: String = "",

    var courseId: Int,

    var lessonId: Int,

    var likeNum: Int,

    var sectionId: Int,

    var studyTime: Int,

    var userId: String = "",

    var dictionarys: List<Dictionary> = ArrayList(),

    var userInfo: UserInfo?
)
