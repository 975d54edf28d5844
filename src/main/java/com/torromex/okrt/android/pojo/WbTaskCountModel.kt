/*
 * Three nullable task counts, one per kind, each defaulting to zero rather than null.
 */
package com.torromex.okrt.android.pojo

data class WbTaskCountModel(
    var krTaskCount: Int? = 0,
    var projectTaskCount: Int? = 0,
    var temporaryTaskCount: Int? = 0
)
