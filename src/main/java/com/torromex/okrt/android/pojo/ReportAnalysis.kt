/*
 * Mutable holder for a report analysis entry's ids, title, chart type, sort value and integer
 * fields.
 */
package com.torromex.okrt.android.pojo

data class ReportAnalysis(
    var id: String? = "",
    var identification: String? = "",
    var sort: Int? = 0,
    var title: String? = "",
    var chartType: String? = "",
    var exhibit: Int? = 0,
    var isDefault: Int? = 0,
    var reportId: Int? = 0,
    var type: Int? = 0
)
