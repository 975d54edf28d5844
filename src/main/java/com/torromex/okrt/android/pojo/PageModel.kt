/*
 * Holds one page of rows of any type plus a total, defaulting to an empty list and 0.
 */
package com.torromex.okrt.android.pojo

data class PageModel<T>(
    var rows: List<T>? = ArrayList(),
    var total: Int? = 0
)
