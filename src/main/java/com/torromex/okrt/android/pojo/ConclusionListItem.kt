/*
 * Pairs a total count with ConclusionListModel rows, defaulting to zero and empty.
 */
package com.torromex.okrt.android.pojo

data class ConclusionListItem(
    var total: Int? = 0,
    var rows: MutableList<ConclusionListModel>? = arrayListOf()
)
