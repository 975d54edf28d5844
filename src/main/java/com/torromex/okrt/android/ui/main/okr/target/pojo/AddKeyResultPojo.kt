/*
 * Holds one key result's editable values. The quantification fields are declared in the class
 * body, so the generated equals, hashCode and copy ignore them.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

data class AddKeyResultPojo(
    var collaboratorStr: String? = null,
    var progressRete: Double = 0.0,
    var sort: Int = 0,
    var weight: Double = 0.0,
    var title: String? = null,
    var titleSearch:String?=null
) {
    /**
     * Typed as Number, so these fields accept integer or decimal values.
     */
    var quantificationActualValue: Number = 0
    var quantificationEnd: Number = 0
    var quantificationStart: Number = 0
    var quantificationStatus: Number = 0
    var quantificationType: Number = 0
    var quantificationUnit: String = ""

    /**
     * Overridden so that the quantification fields also appear, since the generated data class
     * toString would leave them out.
     */
    override fun toString(): String {
        return "AddKeyResultPojo(collaboratorStr=$collaboratorStr, progressRete=$progressRete, sort=$sort, " +
                "weight=$weight, title=$title, titleSearch=$titleSearch, " +
                "quantificationActualValue=$quantificationActualValue, quantificationEnd=$quantificationEnd, " +
                "quantificationStart=$quantificationStart, quantificationStatus=$quantificationStatus, " +
                "quantificationType=$quantificationType, quantificationUnit='$quantificationUnit')"
    }
}
