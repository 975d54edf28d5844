package com.torromex.okrt.android.pojo

/**
 * 拓展方案中关联的日程，与 ScheduleInfoModel 同一结构
 */
typealias SchedulePlanPojo = ScheduleInfoModel
