/*
 * Pairs nullable graph data with a nullable report; either may be absent.
 */
package com.torromex.okrt.android.pojo

data class StatisticalAnalysisData(
    var graphData: GraphDataLowQuality?,
    var report: ReportAnalysis?
) {

}
