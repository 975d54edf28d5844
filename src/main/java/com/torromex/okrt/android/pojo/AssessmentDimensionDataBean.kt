/*
 * Holds one assessment dimension of a template, with its indicators and objectives, and offers
 * deepCopy so that changes to the copy's lists leave the original's lists untouched.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class AssessmentDimensionDataBean(

        var dimensionIndicatorList: MutableList<DimensionIndicator>?,

        var dimensionObjectivesDtoList: MutableList<DimensionObjectivesDto>?,

        var id: String,

        var sort: Int,

        var templateId: String,

        var title: String,

        var type: Int,

        var comment: String?,

        var weight: Int,

        var isComment: Int,

        var isSCore: Boolean? = false,

        ) : Serializable {

    // 不参与 equals/hashCode/copy
    var user: JudgesUser? = null

    /**
     * Also declared in the body, so copy() and deepCopy() leave it null on the new object instead
     * of carrying it over.
     */
    var scoredimensiondto: ScoreDimensionDto? = null

    fun deepCopy(): AssessmentDimensionDataBean {
        // 创建一个新的深拷贝对象，初始化为空
        val dupDimensionIndicatorList = mutableListOf<DimensionIndicator>()
        val dupDimensionObjectivesDto = mutableListOf<DimensionObjectivesDto>()
        // A null source list yields an empty list in the copy, never null.
        dimensionIndicatorList?.forEach { dimensionIndicator ->
            dupDimensionIndicatorList.add(dimensionIndicator.copy())
        }
        dimensionObjectivesDtoList?.forEach { dimensionObjectivesDto ->
            val clone = ArrayList<DimensionKeyresultsDto>()
            // Key results are copied one by one; a null key-result list also becomes an empty
            // list.
            dimensionObjectivesDto.dimensionKeyresultsDtoList?.forEach { keyresultsDto ->
                clone.add(keyresultsDto.copy())
            }
            dupDimensionObjectivesDto.add(dimensionObjectivesDto.copy(dimensionKeyresultsDtoList = clone))
        }
        return copy(dimensionIndicatorList = dupDimensionIndicatorList, dimensionObjectivesDtoList = dupDimensionObjectivesDto)
    }
}
