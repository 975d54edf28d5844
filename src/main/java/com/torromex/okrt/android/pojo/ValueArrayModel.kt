/*
 * Holds five nullable string fields, each defaulting to an empty string, so it can be built
 * without arguments.
 */
package com.torromex.okrt.android.pojo

data class ValueArrayModel(
    var id: String? = "",
    var key: String? = "",
    var value: String? = "",
    var businessType: String? = "",
    var businessId: String? = ""
)
