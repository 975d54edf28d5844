/*
 * Wraps a single non-null user id that defaults to an empty string.
 */
package com.torromex.okrt.android.pojo

data class AddTaskFollowedModel (
    var userId: String= ""
)
