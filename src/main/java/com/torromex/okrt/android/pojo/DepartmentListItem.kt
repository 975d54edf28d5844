/*
 * A department tree node holding its parent id, label, code and child nodes.
 */
package com.torromex.okrt.android.pojo

data class DepartmentListItem(
    var id: String? = "",
    var parentId: String? = "",
    var children: List<DepartmentListItem> = ArrayList(),
    var label: String? = "",
    var code: String? = ""
)
