/*
 * Holds planned and actual working-hour totals, both nullable and defaulting to zero.
 */
package com.torromex.okrt.android.pojo

data class TaskWorkingHoursStatistics(

    var planHourTotal : Float ?= 0F, //计划工时合计
    var actualHourTotal : Float ?= 0F //实际工时合计

)
