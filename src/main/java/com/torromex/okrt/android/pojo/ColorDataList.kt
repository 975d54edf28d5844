/*
 * Nullable field descriptor with a name, titles, units, a data type and a sort order; strings
 * default to empty and sort defaults to 0.
 */
package com.torromex.okrt.android.pojo

data class ColorDataList(
    var fieldName: String? = "",
    var fieldTitle: String? = "",
    var fieldUnit: String? = "",
    var title: String? = "",
    var sort: Int? = 0,
    var dataType: String? = "",
    var name: String? = "",
    var unit: String? = ""
) {
}
