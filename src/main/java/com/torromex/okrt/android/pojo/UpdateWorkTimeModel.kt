/*
 * Collects nullable work-time fields: id alone defaults to null, the other strings to empty, and
 * the numbers to zero.
 */
package com.torromex.okrt.android.pojo

data class UpdateWorkTimeModel(var taskId:String?="",var userId:String?="",var id:String?=null,
                               var hourStartDate:String?="",var hourEndDate:String?="",var hourDescribe:String?="",var hourType:Int?=0,var hourNum:Float?=0f)
