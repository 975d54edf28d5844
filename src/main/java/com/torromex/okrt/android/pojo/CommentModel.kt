/*
 * Pairs an ExecutorUser with a comment count that defaults to zero.
 */
package com.torromex.okrt.android.pojo

data class CommentModel(
    var userInfo: ExecutorUser? = null,
    var commentCount: Int? = 0
)
