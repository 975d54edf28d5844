/*
 * Mutable quantification record whose eight fields are all nullable with no defaults, so every
 * constructor call must supply each one.
 */
package com.torromex.okrt.android.pojo

data class QuantificationData(
    var id : String?,
    var quantificationActualValue : Number?,
    var quantificationEnd : Number?,
    var quantificationStart : Number?,
    var quantificationStatus : Number?,
    var quantificationType : Number?,
    var quantificationUnit : String?,
    var explain : String?
)
