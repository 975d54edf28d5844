/*
 * Pairs a title with a value, both defaulting to empty strings rather than null.
 */
package com.torromex.okrt.android.pojo

data class RowsData(
    var title: String? = "", var value: String? = ""
)
