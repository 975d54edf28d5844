/*
 * Mutable role entry that pairs name and describe text with a nullable list of view template
 * models.
 */
package com.torromex.okrt.android.pojo

data class WbRoleListModel(
    var viewTemplateArray: MutableList<WorkbenchViewModel>? = mutableListOf(),
    var describe: String = "",
    var name: String = "",
    var id:String?=""
)
