/*
 * Holds one comment's data as a mutable data class, with course, lesson and section ids, a like
 * count and a list of attached Dictionary entries.
 */
package com.torromex.okrt.android.pojo

/**
 * Only courseId, lessonId, likeNum and sectionId lack defaults, so every construction must pass
 * them, though the three ids may be null.
 */
data class GotoCommentModel (
        /**
         * 评论内容
         */
        var content: String? = "",

        /**
         * 课程ID
         */
        var courseId: Number?,

        /**
         * 内容ID
         */
        var lessonId: Number?,

        /**
         * 点赞数量
         */
        var likeNum: Int,

        /**
         * 例会评论id
         */
        var sectionId: Number?,

        /**
         * 评论人
         */
        var userId: String? = "",

        /**
         * 评论字典
         */
        var dictionarys: MutableList<Dictionary> = ArrayList<Dictionary>()
)
