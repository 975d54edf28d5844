/*
 * Pairs nullable graph data with a report analysis in one value holder.
 */
package com.torromex.okrt.android.pojo

data class ProjectStatisticalAnalysis(
    var graphData: GraphData?,
    var report: ReportAnalysis?
)
