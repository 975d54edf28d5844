/*
 * Chart payload of column descriptors and rows of string cells; both start empty but may be null.
 */
package com.torromex.okrt.android.pojo

data class GraphDataTo(

        /**
         * cols : [{"label":"执行人/描述","type":"string"},{"label":"自己描述","type":"string"},{"label":"自己描述","type":"string"},{"label":"自己描述","type":"string"},{"label":"自己描述","type":"string"}]
         */

        var cols: List<ColorDataList>?= ArrayList(),
        var rows: List<List<String>>?= ArrayList()



)
