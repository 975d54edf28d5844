package com.torromex.okrt.android.pojo

/**
 * 课程评论
 */
data class ClassroomComment(
    var rows: List<ClassroomCommentModel>? = ArrayList(),

    var total: Int? = 0,

    var extend: ClassroomExtend?
)
