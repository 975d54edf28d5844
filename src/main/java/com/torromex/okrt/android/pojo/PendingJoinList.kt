/*
 * Pages PendingMembers rows with a total; unlike PageModel, rows here is non-null.
 */
package com.torromex.okrt.android.pojo

data class PendingJoinList(
    var total: Int? = 0,
    var rows: List<PendingMembers> = ArrayList()
)
