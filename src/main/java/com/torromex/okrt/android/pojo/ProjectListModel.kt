/*
 * Page of ProjectModel rows with the total held as a string. Each default gives a new empty rows
 * list, though rows may be set to null.
 */
package com.torromex.okrt.android.pojo

data class ProjectListModel(
    var rows: MutableList<ProjectModel>? = arrayListOf<ProjectModel>(),
    var total: String? = ""
)
