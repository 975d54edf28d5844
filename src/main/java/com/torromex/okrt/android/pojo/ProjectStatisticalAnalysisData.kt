/*
 * Holds a nullable GraphDataTo and a nullable ReportAnalysis together.
 */
package com.torromex.okrt.android.pojo

data class ProjectStatisticalAnalysisData(
    var graphData: GraphDataTo?,
    var report: ReportAnalysis?
)
