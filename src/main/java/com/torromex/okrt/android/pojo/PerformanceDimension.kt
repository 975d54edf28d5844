/*
 * Holds one scoring dimension of a performance template and carries it between Android components
 * as a Parcelable, using a hand-written CREATOR and writeToParcel that must handle fields in the
 * same order. For each nullable number, nested object or list, a presence int comes first.
 * getDimensionRange turns the dimension's score bounds into weighted bounds and calls
 * getSelectScoreRange when scoreWay is 1. The two isScored checks look at the dimension's single
 * score record, or at its record list when that record is null. getPerformanceIndexModels flattens
 * the indices into one mixed list, adding the score records under each index when raters are
 * shown.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.util.StringUtils

/**
 * Most fields are nullable and default to null, so every method here falls back to 0, 0.0, false
 * or an empty result instead of failing on missing data.
 */
data class PerformanceDimension(
    val importIndexPower: Int? = null,
    val name: String? = null,
    val okrScoreWay: Int? = null,
    val okrWay: Int? = null,
    val okrWeightWay: Int? = null,
    val scoreRangeEnd: String? = null,
    val scoreRangeExtUp: String? = null,
    val scoreRangeExtUpPower: Int? = null,
    val scoreRangeStart: String? = null,
    val scoreWay: Int? = null,
    val templateDimensionId: String? = null,
    val templateId: String? = null,
    /**
     * 指标维度类型，2=OKR指标维度
     */
    val type: Int = 0,
    val weight: Int? = null,
    var templateIndexDtoList: MutableList<PerformanceIndex>? = null,
    var performanceProcessScoreUserInfoDtoList: List<PerformanceProcessScoreUserInfoDto>? = null,
    val performanceProcessScoreUserInfoDto: PerformanceProcessScoreUserInfoDto? = null,
    var evaluationGroupDto: EvaluationGroupDto? = null,
    val templateDimensionScoringDtoList: List<TemplateDimensionScoringDto>? = null,
    var select: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceDimension> =
            object : Parcelable.Creator<PerformanceDimension> {
                // Arguments are read in constructor order, which is also the order writeToParcel
                // writes them. Reordering either side shifts every later read onto the wrong
                // bytes.
                override fun createFromParcel(source: Parcel): PerformanceDimension {
                    return PerformanceDimension(
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // A list is stored as a presence flag, then a count, then each element
                            // from its own CREATOR. Elements carry no flag of their own, so every
                            // element must be non-null when written.
                            val list = ArrayList<PerformanceIndex>()
                            list.run {
                                repeat(source.readInt()) {
                                    add(PerformanceIndex.CREATOR.createFromParcel(source))
                                }
                            }
                            list
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val list = ArrayList<PerformanceProcessScoreUserInfoDto>()
                            list.run {
                                repeat(source.readInt()) {
                                    add(PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(source))
                                }
                            }
                            list
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // A single nested object uses the same presence flag, followed by that
                            // object's own parcel layout.
                            PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(source)
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            EvaluationGroupDto.CREATOR.createFromParcel(source)
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // The final int after this list becomes select, with any nonzero value
                            // read back as true.
                            val list = ArrayList<TemplateDimensionScoringDto>()
                            list.run {
                                repeat(source.readInt()) {
                                    // parcelableCreator looks up the generated CREATOR of
                                    // TemplateDimensionScoringDto, so that class must be
                                    // Parcelable for this read to work.
                                    add(parcelableCreator<TemplateDimensionScoringDto>().createFromParcel(source))
                                }
                            }
                            list
                        },
                        source.readInt() != 0
                    )
                }

                // Returns an array of nulls of the requested size, as the Parcelable contract
                // requires.
                override fun newArray(size: Int): Array<PerformanceDimension?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 获取维度分取值范围
     * **/
    fun getDimensionRange(): Pair<String?, String?> {
        // Missing or non-numeric bounds count as 0.0, so a dimension with no range yields
        // "0"-based results rather than an exception.
        var startScale = scoreRangeStart?.toDoubleOrNull() ?: 0.0
        var endScale = scoreRangeEnd?.toDoubleOrNull() ?: 0.0
        //先看取值范围
        if (scoreWay?.equals(1) == true) {//选填分
            val pair = getSelectScoreRange()
            startScale = pair.first?.toDoubleOrNull() ?: 0.0
            endScale = pair.second?.toDoubleOrNull() ?: 0.0
        } else if (scoreRangeExtUpPower?.equals(1) == true) {//延申
            val extUpScale = scoreRangeExtUp?.toDoubleOrNull() ?: 0.0
            // Only the upper bound grows. For example, with start 0, end 100, scoreRangeExtUp 20
            // and scoreRangeExtUpPower 1, the range becomes 0 to 120.
            endScale += extUpScale
        }
        //再计算指标权重
        var weightMount = 0.0
        // Weights are percentages. With a null dimension weight, the index weights are summed, so
        // indices weighted 30 and 20 give a factor of 0.5, and an index with a null weight adds
        // nothing.
        if (weight == null) {//说明维度使用的是指标自己的权重
            templateIndexDtoList?.forEach { item ->
                weightMount += (item.weight ?: 0) * 0.01
            }
        } else {
            weightMount = weight * 0.01
        }
        // Both bounds are scaled by the weight factor, then passed through StringUtils.omitZero.
        // For example, 0 to 120 with weight 40 gives 0.0 and 48.0 before that call.
        return Pair(
            StringUtils.omitZero(
                (startScale * weightMount).toString()
            ),
            StringUtils.omitZero(
                (endScale * weightMount).toString()
            ),
        )
    }

    /**
     * 当scoreWay==1时，获取选填分的上下限范围
     * **/
    fun getSelectScoreRange(): Pair<String?, String?> {
        // Callers must check scoreWay first, because any other value throws. getDimensionRange
        // only calls this method under that condition.
        if (scoreWay == 1) {
            // The lowest and highest options are compared numerically, with unparsable scores
            // ranked as 0.0, but the raw score strings are returned. An empty or null list yields
            // a pair of nulls.
            val min = templateDimensionScoringDtoList?.minByOrNull {
                it.score?.toDoubleOrNull() ?: 0.0
            }
            val max = templateDimensionScoringDtoList?.maxByOrNull {
                it.score?.toDoubleOrNull() ?: 0.0
            }
            // This runs on every call and logs at error level.
            LogUtils.e("最大值=${max?.score},最小值=${min?.score}")
            return Pair(
                min?.score,
                max?.score
            )
        }
        throw IllegalStateException("获取取值范围时机不正确")
    }

    /**
     * 是OKR还是绩效打分
     */
    fun isOKR(): Boolean {
        // The existing type comment marks 2 as the OKR dimension type, and this method reports
        // that case.
        return type == 2
    }

    //本人自评
    fun isScoredEmployeeSelf(): Boolean {
        // With no single record, the check passes if any listed record has userType 0. A null or
        // empty list gives false.
        if (performanceProcessScoreUserInfoDto == null) {
            return performanceProcessScoreUserInfoDtoList?.any { it.userType?.equals(0) == true } == true
        }
        // A required score (offScore 1) must be non-empty. A required comment (offComment 1) must
        // also be non-empty. When neither is required, the single record counts as scored whatever
        // its userType.
        performanceProcessScoreUserInfoDto.offScore?.let {
            if (it.equals(1)) {
                if (performanceProcessScoreUserInfoDto.score.isNullOrEmpty()) {
                    return false
                }
            }
        }
        performanceProcessScoreUserInfoDto.offComment?.let {
            if (it.equals(1)) {
                if (performanceProcessScoreUserInfoDto.comment.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    //是否已打分,当前用户打分的评分人
    fun isScoredMemberRating(): Boolean {
        // The list fallback needs a userType 1 record whose non-empty judgesId equals the
        // logged-in user's id from MyApplication.
        if (performanceProcessScoreUserInfoDto == null) {
            return performanceProcessScoreUserInfoDtoList?.any {
                it.userType?.equals(1) == true
                        && it.judgesId.isNullOrEmpty().not() && it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id
            } == true
        }
        // The single-record path applies the same score and comment requirements as
        // isScoredEmployeeSelf, without comparing judgesId.
        performanceProcessScoreUserInfoDto.offScore?.let {
            if (it.equals(1)) {
                if (performanceProcessScoreUserInfoDto.score.isNullOrEmpty()) {
                    return false
                }
            }
        }
        performanceProcessScoreUserInfoDto.offComment?.let {
            if (it.equals(1)) {
                if (performanceProcessScoreUserInfoDto.comment.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     *
     * 获取维度下的所有指标
     * mineResultUndistribution 是否是我的绩效结果查看我的一级下属未分布的
     *
     * **/
    fun getPerformanceIndexModels(
        currentProcessStep: Int,
        showRater: Boolean,
        mineResultUndistribution: Boolean
    ): MutableList<Any> {
        // The result mixes PerformanceIndex and PerformanceProcessScoreUserInfoDto items, with
        // each index followed by the records kept for it. Callers must therefore tell the two
        // types apart.
        val mutableListOf = mutableListOf<Any>()
        //判断是否是展现评分人
        if (showRater) {

            templateIndexDtoList?.forEach { item ->
                mutableListOf.add(item)
                val pList = item.performanceProcessScoreUserInfoDtoList
                // Without a record list, the index's own single record is added only at process
                // step 3 when the index passes its self check, or at step 4 when it passes its
                // rating check. Other steps add the index alone.
                if (pList.isNullOrEmpty()) {
                    //没有评分人列表时，使用指标自身的评分项
                    if (currentProcessStep.equals(3) && item.isScoredEmployeeSelf()) {
                        item.performanceProcessScoreUserInfoDto?.let {
                            mutableListOf.add(it)
                        }
                    } else if (currentProcessStep.equals(4) && item.isScoredMemberRating()) {
                        item.performanceProcessScoreUserInfoDto?.let {
                            mutableListOf.add(it)
                        }
                    }
                } else {
                    pList.forEach {
                        // Only self-review records and records judged by the current user are kept
                        // here. The other branch also keeps records whose showPower is 0.
                        if (mineResultUndistribution) {//是否是我的绩效结果查看我的一级下属未分布的
                            //只保留“本人自评”和当前用户打的分
                            if (it.userType?.equals(0) == true || it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id) {
                                mutableListOf.add(it)
                            }
                        } else {
                            if (it.userType?.equals(0) == true || it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id || it.showPower?.equals(0) == true) {
                                mutableListOf.add(it)
                            }
                        }
                    }
                }
            }
        } else {
            // Without raters, only the indices are returned, and a null index list gives an empty
            // list.
            templateIndexDtoList?.run {
                mutableListOf.addAll(this)
            }
        }
        return mutableListOf
    }

    /**
     * A return of 0 reports that no special contents such as file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror createFromParcel field for field, including every presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value. The reader relies on this flag to decide
        // whether a value int follows.
        if (importIndexPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(importIndexPower)
        }
        dest.writeString(name)
        if (okrScoreWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(okrScoreWay)
        }
        if (okrWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(okrWay)
        }
        if (okrWeightWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(okrWeightWay)
        }
        dest.writeString(scoreRangeEnd)
        dest.writeString(scoreRangeExtUp)
        if (scoreRangeExtUpPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoreRangeExtUpPower)
        }
        dest.writeString(scoreRangeStart)
        if (scoreWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoreWay)
        }
        dest.writeString(templateDimensionId)
        dest.writeString(templateId)
        dest.writeInt(type)
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weight)
        }
        // The list size is written before the elements so the reader knows how many times to call
        // the element CREATOR.
        if (templateIndexDtoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(templateIndexDtoList!!.size)
            for (item in templateIndexDtoList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (performanceProcessScoreUserInfoDtoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(performanceProcessScoreUserInfoDtoList!!.size)
            for (item in performanceProcessScoreUserInfoDtoList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (performanceProcessScoreUserInfoDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            performanceProcessScoreUserInfoDto.writeToParcel(dest, flags)
        }
        if (evaluationGroupDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // evaluationGroupDto is a var, so Kotlin cannot smart-cast it after the null check,
            // and the assertion supplies the non-null type.
            evaluationGroupDto!!.writeToParcel(dest, flags)
        }
        if (templateDimensionScoringDtoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(templateDimensionScoringDtoList.size)
            for (item in templateDimensionScoringDtoList) {
                item.writeToParcel(dest, flags)
            }
        }
        // select is written as 1 or 0, the last int in the layout.
        dest.writeInt(if (select) 1 else 0)
    }
}
