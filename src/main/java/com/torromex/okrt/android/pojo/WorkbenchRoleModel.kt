/*
 * Groups workbench view entries under a role name and id; the list starts empty.
 */
package com.torromex.okrt.android.pojo

data class WorkbenchRoleModel(
        var userViewArray: MutableList<WorkbenchViewModel>? = mutableListOf(),
        var name:String = "",
        var id:String? = ""
)
