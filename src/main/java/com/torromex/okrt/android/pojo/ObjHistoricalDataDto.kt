package com.torromex.okrt.android.pojo

//目标其他信息
data class ObjHistoricalDataDto (//历史平均完成率
        var historicalProgressRete: Int,
        var historicalProgressReteCount: Int,    //数量
        var historicalTaskCount: Int,       //历史任务数量
        var historicalTaskFinishCount: Int,    //历史已完成任务数量
        var historicalTaskOverdueCount: Int
) {


}
