/*
 * Holds one key result as a Serializable data class. The quantification fields other than status
 * have no defaults, so every constructor call must pass them.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 关键结果返回数据
 */
data class DimensionKeyresultsDto(
    var dimensionObjectivesId: String? = "",
    var id: String? = "",
    var keyId: String? = "",
    var objId: String? = "",
    var progressRete: Double? = 0.0,
    var sort: Int? = 0,
    var title: String? = "",
    var weight: Int? = 100,
    var quantificationActualValue: Double?,
    var quantificationEnd: Double?,
    var quantificationStart: Double?,
    var quantificationStatus: Int? = 0,
    var quantificationType: Int?,
    var quantificationUnit: String?
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var scoreKeyresult: ScoreKeyresults? = null
}
