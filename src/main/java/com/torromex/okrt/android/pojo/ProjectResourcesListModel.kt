/*
 * Pairs a mutable list of ProjectResourcesModel rows with a total kept as a string.
 */
package com.torromex.okrt.android.pojo

/**
 * Unlike ProjectModelList, rows here is non-null and starts as an empty ArrayList.
 */
data class ProjectResourcesListModel(var rows: MutableList<ProjectResourcesModel> = ArrayList(),
var total:String?=""

)
