package com.torromex.okrt.android.pojo

/*
    工时实体
 */
data class WorkTimeModel(
        var taskId: String? = "",    //任务id
        var userId: String? = "",   //用户id
        var id: String? = "",    //工时记录id
        var hourStartDate: String? = "",   //工时开始时间
        var hourEndDate: String? = "",  //工时结束时间
        var hourDescribe: String? = "",  //工时描述
        var createDate:String? = "",
        var updateDate:String? = "",
        var userDto: ChargeUser? = null,  //责任人
        var hourType: Int? = 0,   //工时类型
        var hourNum: Float? = 0f, //工时时长 小时小数
        var totalPlanHour: Float? = 0f, //计划工时
        var totalActualHour: Float? = 0f  //实际工时
)
