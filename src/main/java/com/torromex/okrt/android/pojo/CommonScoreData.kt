/*
 * Groups ScoreDimensionDto entries under an id and a templateProcessId; the list starts as an
 * empty, mutable ArrayList.
 */
package com.torromex.okrt.android.pojo

data class CommonScoreData(
    var id: String? = "",
    var scoreDimensionDtoList: MutableList<ScoreDimensionDto>? = ArrayList(),
    var templateProcessId: String? = ""
) {
}
