/*
 * Mutable data class holding approve and approveId, both defaulting to empty strings.
 */
package com.torromex.okrt.android.pojo

data class DealJoinModel(
    var approve: String? = "",
    var approveId: String? = ""
)
