package com.torromex.okrt.android.pojo

/**
 * num holds the count as a String; every field defaults to empty.
 */
data class TaskGroupListModel(

    var identification : String ?= "", //标识
    var name : String ?= "", //名称
    var key : String ?= "", //key
    var num : String ?= "", //数量
    var businessId : String ?= "" //业务id
)
