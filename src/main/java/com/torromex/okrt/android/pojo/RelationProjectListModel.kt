/*
 * Keeps MyProjectList entries in two lists, joinedProject and unRelationProject, each starting as
 * an empty ArrayList.
 */
package com.torromex.okrt.android.pojo

data class RelationProjectListModel(
    var joinedProject: List<MyProjectList> = ArrayList(),
    var unRelationProject: List<MyProjectList> = ArrayList()
)
