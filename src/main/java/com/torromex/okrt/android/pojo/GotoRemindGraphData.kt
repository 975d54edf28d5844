/*
 * Wraps one nullable RemindGraphData, null unless given at construction.
 */
package com.torromex.okrt.android.pojo

data class GotoRemindGraphData (
        var graphData: RemindGraphData? =null

)
