/*
 * Holds three nullable strings, title, content and staffContent, each defaulting to an empty
 * string.
 */
package com.torromex.okrt.android.pojo

data class RemindDefault(
    var title: String? = "",
    var content: String? = "",
    var staffContent: String? = ""
)
