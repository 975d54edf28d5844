/*
 * Serializable holder of department and employee lists, both starting empty.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Java serialization succeeds only if the list element types are serializable too.
 */
data class ContactsItemModel(
    var departList: MutableList<DepartmentItem>? = ArrayList(),
    var userList:MutableList<EmployeeListItem>?=ArrayList()
):Serializable{
}
