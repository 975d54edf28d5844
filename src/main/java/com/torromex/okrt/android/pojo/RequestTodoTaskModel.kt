/*
 * Has RequestProjectTaskModel's three fields plus type; all are nullable and empty by default.
 */
package com.torromex.okrt.android.pojo

data class RequestTodoTaskModel(
    var type: String? = "",
    var dateSort: String? = "",
    var status: String? = "",
    var roleType: String? = "",
)
