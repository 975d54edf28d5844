/*
 * Holds task comment rows plus a total as text; both default to empty.
 */
package com.torromex.okrt.android.pojo

data class TaskCommentModel(
    var rows: List<TaskCommentItem>? = ArrayList(),
    var total: String? = ""
)
