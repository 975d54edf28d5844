/*
 * Mutable record in which every field has a default, so it can be built with no arguments and
 * filled in afterwards.
 */
package com.torromex.okrt.android.pojo

data class AssessmentOkrSubmitData(
    var chargeUserId:String? = "",
    var content:String? = "",
    var cycleInfoId:String? = "",
    var dimensionKeyresultsList:List<DimensionKeyresults>? = ArrayList(),
    var objId:String? = "",
    var performanceUserId:String? = "",
    var progressRete:Int? = 0,
    var sort:String? = "",
    var templateDimensionId:String? = "",
    var weight:String? = ""
)
