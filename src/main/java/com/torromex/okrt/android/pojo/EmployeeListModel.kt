/*
 * Wraps a mutable list of EmployeeListItem that starts empty, not null, by default.
 */
package com.torromex.okrt.android.pojo

data class EmployeeListModel(
    var userList: MutableList<EmployeeListItem>? = ArrayList(),
)
