/*
 * Mutable pair of nullable cycleInfoId and userId strings, both defaulting null.
 */
package com.torromex.okrt.android.pojo

data class FollowModel(
        var cycleInfoId: String? = null,
        var userId: String? = null
)
