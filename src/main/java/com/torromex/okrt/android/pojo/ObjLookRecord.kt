/*
 * Pairs an optional user with that user's view count, which defaults to zero.
 */
package com.torromex.okrt.android.pojo

data class ObjLookRecord(
    //用户信息
    var userInfo: ExecutorUser? = null,
    //查看次数
    var lookCount: Int? = 0
)
