package com.torromex.okrt.android.pojo

/**
 * Both fields default to null, not to an empty string.
 */
data class StarMarkProject(
    var id: String? = null, var starMark: String? = null
)
