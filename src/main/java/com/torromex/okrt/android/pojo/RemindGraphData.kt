/*
 * Wraps one optional GraphDataTable, which stays null until it is set.
 */
package com.torromex.okrt.android.pojo

data class RemindGraphData(
    var table: GraphDataTable? = null
)
