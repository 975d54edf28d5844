/*
 * Pairs an id with a score, both kept as strings that default to empty.
 */
package com.torromex.okrt.android.pojo

data class UpdateScore(
    var id: String? = "",
    var score: String? = ""
)
