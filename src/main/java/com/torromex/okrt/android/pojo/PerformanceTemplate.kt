/*
 * Packs a performance scoring template into an Android Parcel and rebuilds it, so it can be passed
 * between components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field added, removed or
 * moved must change in both places at once. Nullable ints, lists and nested objects are written
 * after a presence flag, and lists also carry their size. Each element or nested object is written
 * and read by its own type's parceling code.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * - @description 绩效评分模版
 */
data class PerformanceTemplate(
        val templateId: String? = null,//模版id
        val templateGroupId: String? = null,//模版组
        val name: String? = null,// 绩效模板名称
        val indexLimit: Int = 0,//	是否必填1：是0：否
        val indexLimitScore: String? = null,//分数线
        val scoreWay: Int? = null,// 评分方式(1:加减分，2纯加分)
        val appType: Int? = null,
        val fatherTemplateId: String? = null,// 父模版id
        val createDate: String? = null,// 创建时间
        var templateDimensionDtoList: List<PerformanceDimension>? = null,
        val performanceProcessScoreUserInfoDtoList: List<PerformanceProcessScoreUserInfoDto>? = null,
        val performanceProcessScoreUserInfoDto: PerformanceProcessScoreUserInfoDto? = null,
        var evaluationGroupDto: EvaluationGroupDto? = null,// 得分等级分组dto
) : Parcelable {

    /**
     * Strings go straight to writeString, which stores null itself, so they need no presence flag;
     * indexLimit is non-null and is written as a plain int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        parcel.writeString(templateGroupId)
        parcel.writeString(name)
        parcel.writeInt(indexLimit)
        parcel.writeString(indexLimitScore)
        // For example, scoreWay = 2 writes the ints 1 then 2, while null writes only 0, which the
        // reader maps back to null.
        if (scoreWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreWay)
        }
        if (appType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appType)
        }
        parcel.writeString(fatherTemplateId)
        parcel.writeString(createDate)
        // templateDimensionDtoList is a var, so it is copied to a local val before the null check
        // to let the smart cast hold while it is written.
        val templateDimensionDtoListV = templateDimensionDtoList
        if (templateDimensionDtoListV == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements because the reader uses it to call the element
            // creator that many times, for example 3 then three dimensions.
            parcel.writeInt(templateDimensionDtoListV.size)
            templateDimensionDtoListV.forEach { element -> element.writeToParcel(parcel, flags) }
        }
        val checkPerformanceProcessScoreUserInfoDtoList = performanceProcessScoreUserInfoDtoList
        if (checkPerformanceProcessScoreUserInfoDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkPerformanceProcessScoreUserInfoDtoList.size)
            checkPerformanceProcessScoreUserInfoDtoList.forEach { element -> element.writeToParcel(parcel, flags) }
        }
        // Unlike the lists, a single nested object needs only the flag before its own fields.
        val checkPerformanceProcessScoreUserInfoDto = performanceProcessScoreUserInfoDto
        if (checkPerformanceProcessScoreUserInfoDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkPerformanceProcessScoreUserInfoDto.writeToParcel(parcel, flags)
        }
        val checkEvaluationGroupDto = evaluationGroupDto
        if (checkEvaluationGroupDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkEvaluationGroupDto.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PerformanceTemplate> {
            // Nullable values are preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = PerformanceTemplate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null
                    else MutableList(parcel.readInt()) { PerformanceDimension.CREATOR.createFromParcel(parcel) },

                    if (parcel.readInt() == 0) null
                    else MutableList(parcel.readInt()) { PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(parcel) },

                    if (parcel.readInt() == 0) null
                    else PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(parcel),

                    if (parcel.readInt() == 0) null
                    else EvaluationGroupDto.CREATOR.createFromParcel(parcel),
            )

            // Builds an all-null array of the given size, used when arrays of templates are
            // unparceled.
            override fun newArray(size: Int): Array<PerformanceTemplate?> = arrayOfNulls(size)
        }
    }
}
