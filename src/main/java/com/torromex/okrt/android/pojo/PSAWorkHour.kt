/*
 * Pairs nullable graph data with a report; neither has a default, so both must be supplied.
 */
package com.torromex.okrt.android.pojo

data class PSAWorkHour(
    var graphData: GraphDataWorkHour?,
    var report: ReportAnalysis?,
)
