/*
 * Holds one titled, sorted entry; its nullable fields default to empty strings or zero.
 */
package com.torromex.okrt.android.pojo

data class TaskAnalysisList(
        var id:String?="",
        var identification:String?="",
        var sort:Int?=0,
        var title:String?="",
        var isDefault:Int?=0,
        var isExist:Int?=0
)
