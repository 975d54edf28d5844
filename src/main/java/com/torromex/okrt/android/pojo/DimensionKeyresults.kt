/*
 * Mutable record of one key result's ids, title, sort, progressRete and weight as strings, plus
 * nullable quantification numbers and unit.
 */
package com.torromex.okrt.android.pojo

/**
 * The six quantification fields have no defaults, so every construction must pass them, even as
 * null.
 */
data class DimensionKeyresults constructor(
    var keyId:String? = "",
    var objId:String? = "",
    var progressRete:String? = "",
    var sort:String? = "",
    var title:String? = "",
    var weight:String? = "",
    var quantificationActualValue:Double?,
    var quantificationEnd:Double?,
    var quantificationStart:Double?,
    var quantificationStatus:Int?,
    var quantificationType:Int?,
    var quantificationUnit:String?

    ) {
}
