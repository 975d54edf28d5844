/*
 * Groups project entries into star-marked and unmarked lists.
 */
package com.torromex.okrt.android.pojo

/**
 * Both lists start empty, but either may be set to null.
 */
data class ProjectHomeListModel(
    var starMarkProjectList : MutableList<MyProjectList>? = ArrayList(), //我的标记项目
    var myProjectList: MutableList<MyProjectList>? = ArrayList() //我的未标记项目
)
