/*
 * Chart payload of column descriptors and row entries; both start as empty lists but are still
 * nullable.
 */
package com.torromex.okrt.android.pojo

data class GraphData(


    /**
     * cols : [{"label":"执行人/描述","type":"string"},{"label":"自己描述","type":"string"},{"label":"数值","type":"number"}]
     */

    var cols: List<ColorDataList>? = ArrayList(),
    var rows: List<RowsDataList>? = ArrayList()



)
