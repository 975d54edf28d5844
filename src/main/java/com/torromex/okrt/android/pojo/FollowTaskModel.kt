/*
 * Callers must pass id since it has no default; operation defaults to "follow".
 */
package com.torromex.okrt.android.pojo

data class FollowTaskModel(
        var id: String?,
        var operation: String? = "follow"
)
