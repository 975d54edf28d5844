/*
 * Mutable data holder for one satisfaction record; every field has a default, so an instance can
 * be built with no arguments.
 */
package com.torromex.okrt.android.pojo

data class SaveSatisfactionModel(
    var id: String? = "",
    var userId: String? = "",
    var sourceLabel: Int = 2,  // 写死2
    var satisfactionTitle: String? = "",
    var satisfactionScore: Int? = 0,
    var satisfactionType: Int? = 0,
    var satisfactionLabel: String? = "",
    var satisfactionVersion: String? = "",
    var satisfactionSuggest: String? = "",
)
