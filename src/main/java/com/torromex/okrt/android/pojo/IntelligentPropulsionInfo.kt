/*
 * Holds one record as a mutable Kotlin data class whose properties are mostly nullable strings
 * defaulting to empty and nullable Ints defaulting to zero, plus five non-null Double values.
 */
package com.torromex.okrt.android.pojo

/**
 * Only pushFrom, pushTo, pushRate, pushRatio and currentValue lack defaults, so every construction
 * must pass them. Because all properties are var and feed the generated equals and hashCode,
 * changing one after using an instance as a map key or set element breaks lookups.
 */
data class IntelligentPropulsionInfo (
    var id: String? = "",
     var  automationId:	String? = "",
     var  automationRuleId:	String? = "",
     var  keyId:	String? = "",
     var  objectId:	String? = "",
     var  businessId:	String? = "",
     var  businessType:	Int? = 0,
     var  pushFrom:	Double,
     var  pushFromUnit:	String? = "",
     var  pushTo:	Double,
     var   pushToUnit:	String? = "",
     var  pushRate:	Double,
     var  pushRatio:	Double,
     var  currentValue:	Double,
     var  createUserid:	String? = "",
     var  createDate:	String? = "",
     var   updateDate:	String? = "",
     var   updateUserid	:String? = "",
     var   isDel:	Int? = 0,
     var   remark:	String? = "",
     var  tenantId:	String? = "",
     var companyId: String? = "",
     var userId: String? = "",
     var userName: String? = "",
     var userAvatar: String? = "",
     var title: String? = "",
     var unit: String? = "",
     var taskState: Int? = 0,
     var groupObjectId: String? = "",
     var groupObjectTitle: String? = "",
     var cycleInfoName: String? = ""
)
