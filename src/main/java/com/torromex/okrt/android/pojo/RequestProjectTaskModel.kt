/*
 * Mutable data class with three nullable strings, each empty by default.
 */
package com.torromex.okrt.android.pojo

data class RequestProjectTaskModel(
    var dateSort: String? = "",
    var status: String? = "",
    var roleType: String? = "",
)
