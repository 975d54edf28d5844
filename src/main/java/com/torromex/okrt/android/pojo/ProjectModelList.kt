/*
 * Pairs a mutable list of ProjectModelItem rows with a total kept as a string.
 */
package com.torromex.okrt.android.pojo

/**
 * rows is nullable, though it starts as an empty ArrayList.
 */
data class ProjectModelList(var rows: MutableList<ProjectModelItem>? = ArrayList(),
                            var total: String? = ""
)
