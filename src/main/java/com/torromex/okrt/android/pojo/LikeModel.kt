/*
 * Pairs an optional user with a like count and an isLaud integer, both defaulting to zero.
 */
package com.torromex.okrt.android.pojo

data class LikeModel(
    var userInfo: ExecutorUser? = null,
    var likesCount: Int? = 0,
    var isLaud: Int? = 0
)
