/*
 * Table payload with non-null cols and rows lists, plus a nullable title, total, riskWarningIndex
 * and remindType that default to an empty string or 0.
 */
package com.torromex.okrt.android.pojo

data class GraphDataTable(

    /**
     * cols : [{"label":"cssdcsc","type":"string"}]
     * riskWarningIndex : 0
     * rows : []
     * title : aaabbb
     * total : 0
     */
    var cols: List<ColsTable> = ArrayList(),
    var riskWarningIndex: Int?=0,
    var rows: List<RowsTable> = ArrayList(),
    var title: String?="",
    var total: Int?=0,
    var remindType:Int? = 0


)
