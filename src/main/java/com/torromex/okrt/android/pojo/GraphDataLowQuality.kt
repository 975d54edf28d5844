/*
 * Nested chart payload: cols holds groups of column descriptors, and rows holds groups of rows
 * whose cells are strings; both start empty but are nullable.
 */
package com.torromex.okrt.android.pojo

data class GraphDataLowQuality(

        /**
         * cols : [{"label":"执行人/描述","type":"string"},{"label":"自己个人描述","type":"string"},{"label":"自己数值","type":"number"},{"label":"管理员个人描述","type":"string"},{"label":"管理员数值","type":"number"},{"label":"管理员2个人描述","type":"string"},{"label":"管理员数值2","type":"number"}]
         */
        var cols: List<List<ColorDataList>>?= ArrayList(),
        var rows: List<List<List<String>>>?= ArrayList()
)
