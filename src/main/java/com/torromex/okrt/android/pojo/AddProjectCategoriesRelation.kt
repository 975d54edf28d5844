/*
 * Links one id to a list of project IDs. Each instance built with the default gets its own new
 * empty list, but copy() shares the same list.
 */
package com.torromex.okrt.android.pojo

data class AddProjectCategoriesRelation(
    var id: String = "", // string
    var projectIdArray: MutableList<String> = ArrayList()
)
