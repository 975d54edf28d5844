/*
 * Wraps a flat list of DepartmentItem rows, which defaults to empty.
 */
package com.torromex.okrt.android.pojo

data class DepartmentListModel(
    var departList: List<DepartmentItem>? = ArrayList()
)
