/*
 * One choice entry: its own id, value, owning fieldId and sort string.
 */
package com.torromex.okrt.android.pojo

data class CustomFieldsChoices(
    var id: String = "",
    var value: String = "",
    var fieldId: String = "",
    var sort: String = "",
)
