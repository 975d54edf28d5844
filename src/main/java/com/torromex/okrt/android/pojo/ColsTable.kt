/*
 * Pairs a fieldName with a name, both nullable and defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class ColsTable(
    var fieldName: String? = "",
    var name: String? = ""
) {
}
