/*
 * Carries an order number, name and project ID, all nullable strings that default to empty; the
 * order number is text, not a number.
 */
package com.torromex.okrt.android.pojo

data class AddProcessModel(
    var orderNum: String? = "",
    var name: String? = "", // string
    var projectId: String? = "" // string
)
