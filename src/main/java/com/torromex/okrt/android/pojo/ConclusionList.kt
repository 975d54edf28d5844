/*
 * Pairs a total count with ConclusionCommentItem rows, defaulting to zero and empty.
 */
package com.torromex.okrt.android.pojo

data class ConclusionList(
    var total: Int? = 0,
    var rows: MutableList<ConclusionCommentItem>? = arrayListOf()
)
