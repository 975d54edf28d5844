/*
 * Chart payload that pairs column descriptors with a single RowsWorkHourData for rows, which
 * starts null, unlike cols.
 */
package com.torromex.okrt.android.pojo

data class GraphDataWorkHour(

        /**
         * rows : {"剩余风险":[-5,9,0,2,0,0,0],"阻碍度":[ 0,3, 0,0, 3,0, 0],"待确定时间":[4,6,0,0,0,3,0],"准确度":[3, 0,0,0,0,0,0]," 商定时间":[11,32,0,2,8,3,0]}
         */
        var cols: List<ColorDataList>?= ArrayList(),
        var rows: RowsWorkHourData? = null



)
