/*
 * Holds one performance record for a rated person, with its template of dimensions and indexes,
 * and carries the editing and scoring logic that works on that tree. Edits flow from the UI into
 * templateDto. convertDataByUi merges an edited dimension back and tags each index with an
 * operation type, onEnteredFiledChange copies entered field values, and the do*Score methods write
 * score, grade and comment into the matching score-user object. The getPre* methods read the same
 * tree back to build preview self and superior scores, picking a path by scoreType. The object
 * travels as a Parcelable, so the parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.NumberUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.util.StringUtils

/**
 * Every field is optional, so a partial payload still builds an object. The var fields can change
 * after construction; for example, doCalibration creates performanceGradeDto when it is missing.
 */
data class PerformanceInfoModel(
    val performanceId: String? = null,//绩效id
    val examineId: String? = null,//考核id
    val examineTemplateId: String? = null,//考核模版id
    val templateId: String? = null,//模板id
    val userId: String? = null,//被评人id
    var currentProcessStep: Int = 0,//当前流程步骤
    var currentPerformanceProcessId: String? = null,//当前绩效id
    var score: String? = null, //绩效分数
    val gradeScoreId: String? = null, //分数id
    var gradeScoreName: String? = null, //分数等级
    val processUpdateDate: String? = null, //流程更新时间
    var signUrl: String? = null, //签名
    val resultDistributionStatus: Int? = null,//结果状态
    val communicationStatus: Int? = null,//讨论状态
    val selfConfirmStatus: Int? = null, //绩效自评确认状态
    val lastConfirmStatus: Int? = null, //绩效最终确认状态
    val scoreWay: Int? = null, //评分方式
    val scoreType: Int? = null, // 评分维度 0 大数据 1 维度 2 指标
    val userDto: UserInfo? = null,//被评人对象
    var status: Int? = null,//绩效状态
    val templateDto: PerformanceTemplate? = null,//模板对象
    val examineDto: ExamineDto? = null,//考核对象
    val examineProcessSetUp: ExamineProcessSetUp? = null,//考核流程对象
    val performanceTodoId: String? = null,//待办流程
    val performanceRejectDto: PerformanceRejectDto? = null, //驳回绩效所属阶段
    var performanceGradeDto: PerformanceGradeDto? = null, // 绩效分数调整
    var performanceCommunicationDtoList: MutableList<PerformanceCommunicationDto>? = null, // 绩效面谈的评论
    // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓          人员绩效详情
    val performanceProcessDto: PerformanceProcessDto? = null, //流程信息
    val performanceTodoDto: PerformanceTodoDto? = null, // 流程信息
    var context: String? = null, // 驳回信息
    val performanceProcessScoreUserDto: PerformanceProcessScoreUserInfoDto? = null, // 维度评分上的打分人信息     人员绩效详情
    val examineTemplateScoreType: Int? = null, // 页面模板  0 指标评分 1 维度评分    人员绩效详情
    var select : Boolean = false
) : Parcelable {

    // Merges the edited copy of one dimension (uiDimension) into the original dimension at the
    // same position in templateDto, in two passes. The first pass walks the originals: one with no
    // UI counterpart is dropped if its operation type is 1, and otherwise it stays and is flagged
    // 2. The second pass walks the UI items: an unmatched item is appended with type 1, and a
    // matched one replaces the original in place.
    fun convertDataByUi(
        uiDimensionIndex: Int,
        uiDimension: PerformanceDimension,
    ) {
        // 移除操作
        val oriDimension = templateDto?.templateDimensionDtoList?.getOrNull(uiDimensionIndex)
        // An out-of-range position or a null list skips the removal pass. The second pass then
        // adds nothing either, because it writes only into this same list.
        val oriTemplateIndexList = oriDimension?.templateIndexDtoList
        if (oriDimension != null && oriTemplateIndexList != null) {
            // An explicit iterator lets items be removed during the walk without a concurrent
            // modification error.
            val oriIterator = oriTemplateIndexList.iterator()
            while (oriIterator.hasNext()) {
                val oriIndex = oriIterator.next()
                // The original dimension's isOKR picks the matching key for every item. OKR
                // dimensions match on getOkrObjValue; other dimensions match on the KR value for
                // type 3 UI items and on templateIndexId otherwise.
                if (oriDimension.isOKR()) {
                    // 原始数据是okr
                    val oriOkr = oriIndex
                    val uiOkrList = uiDimension.templateIndexDtoList
                    val uiOkrItem = uiOkrList?.find { it.getOkrObjValue() == oriOkr.getOkrObjValue() }
                    if (uiOkrItem == null) {
                        // Example: an OKR with type 1 that the user then removed disappears
                        // entirely. One with type 0, as set by resetAllTemplateIndexOperationType,
                        // stays in the list flagged 2.
                        if (oriOkr.templateIndexOperationType == 1) {
                            oriIterator.remove()
                        } else {
                            oriIndex.templateIndexOperationType = 2
                        }
                    }
                } else {
                    // 原始数据是指标
                    val oriTemplateIndex = oriIndex
                    val uiTemplateIndexList = uiDimension.templateIndexDtoList
                    val uiTemplateIndexItem = uiTemplateIndexList?.find {
                        // The key is chosen from the UI item's type, so a type 3 UI item is
                        // compared with the original by KR value even when the original is a plain
                        // index.
                        if (it.type == 3) {
                            it.getKrObjValue() == oriTemplateIndex.getKrObjValue()
                        } else {
                            it.templateIndexId == oriTemplateIndex.templateIndexId
                        }
                    }
                    if (uiTemplateIndexItem == null) {
                        if (oriTemplateIndex.templateIndexOperationType == 1) {
                            oriIterator.remove()
                        } else {
                            // 标记删除
                            oriIndex.templateIndexOperationType = 2
                        }
                    }
                }
            }
        }

        // The second pass runs after the removals, so entries dropped above cannot be matched
        // here. Entries flagged 2 are still in the list.
        val uiIndexList = uiDimension.templateIndexDtoList
        // 新增 or 操作
        uiIndexList?.forEach { uiIndex ->
            // 从原始数据中找到对应的数据
            var oriIndexMatch: PerformanceIndex? = null

            if (oriDimension != null && oriDimension.isOKR()) { // 原始数据是OKR
                // getOkrIndexById reads the same list as oriDimension, so the object it returns
                // can be located with indexOf below.
                oriIndexMatch = getOkrIndexById(uiDimensionIndex, uiIndex.getOkrObjValue())
                val oriTemplateIndexMatchList = oriDimension.templateIndexDtoList
                if (oriIndexMatch == null) {
                    // 添加
                    oriTemplateIndexMatchList?.let {
                        // The UI object itself is inserted, so later changes made to that object
                        // are visible through templateDto.
                        uiIndex.templateIndexOperationType = 1
                        it.add(uiIndex)
                    }
                } else {
                    // A result of -1, which also comes from a null list, skips the replacement and
                    // leaves the original untouched.
                    val oriIndexMatchIndex = oriTemplateIndexMatchList?.indexOf(oriIndexMatch) ?: -1
                    if (oriIndexMatchIndex >= 0) {
                        // 原有的基础上修改
                        oriTemplateIndexMatchList?.let {
                            // The replacement keeps the original's templateDimensionIndexType,
                            // because the UI copy is the object that gets stored.
                            uiIndex.templateDimensionIndexType =
                                oriIndexMatch?.templateDimensionIndexType
                            // An OKR that is still marked 1 keeps 1 so it is still treated as an
                            // addition. Any other OKR is marked 3.
                            if (oriIndexMatch?.templateIndexOperationType == 1) {
                                uiIndex.templateIndexOperationType = 1
                            } else {
                                uiIndex.templateIndexOperationType = 3
                            }
                            it[oriIndexMatchIndex] = uiIndex
                        }

                    }

                }
            } else {
                // This branch covers non-OKR dimensions and a missing dimension. It uses the same
                // key rules as the removal pass.
                if (uiIndex.type == 3) {
                    // 获取当前指标id 在obj中的
                    oriIndexMatch = getKrIndexById(uiDimensionIndex, uiIndex.getKrObjValue())
                } else {
                    oriIndexMatch = getTemplateIndexById(uiDimensionIndex, uiIndex.templateIndexId)
                }
                val oriTemplateIndexMatchList = oriDimension?.templateIndexDtoList
                if (oriIndexMatch == null) {
                    // 添加
                    oriTemplateIndexMatchList?.let {
                        uiIndex.templateIndexOperationType = 1
                        it.add(uiIndex)
                    }
                } else {
                    val oriIndexMatchIndex = oriTemplateIndexMatchList?.indexOf(oriIndexMatch) ?: -1
                    if (oriIndexMatchIndex >= 0) {
                        // For a type 3 UI item, the action depends on whether the matched original
                        // carries a templateIndexId.
                        if (uiIndex.type == 3) {
                            // id 和index id 是同一个 指标
                            if (oriIndexMatch.templateIndexId.isNullOrEmpty()) {
                                // 独立的 则是走新增 和修改
                                oriTemplateIndexMatchList?.let {
                                    // When the original has no templateIndexId, the UI item
                                    // replaces it. It keeps the original's
                                    // templateDimensionIndexType and gets type 1 if the original
                                    // was 1, else 0.
                                    uiIndex.templateDimensionIndexType =
                                        oriIndexMatch.templateDimensionIndexType
                                    if (oriIndexMatch.templateIndexOperationType == 1) {
                                        uiIndex.templateIndexOperationType = 1
                                    } else {
                                        uiIndex.templateIndexOperationType = 0
                                    }
                                    it[oriIndexMatchIndex] = uiIndex
                                }
                            } else {
                                // 指标是kr 特有的
                                oriTemplateIndexMatchList?.let {
                                    // When the original has a templateIndexId, the original object
                                    // is kept and only the UI weight is copied into it. The entry
                                    // is marked 3.
                                    oriIndexMatch.templateIndexOperationType = 3
                                    oriIndexMatch.weight = uiIndex.weight
                                    // The weight is mirrored into the field named 权重 (weight), if
                                    // there is one, and that field is flagged 1 so the field
                                    // change travels with the index.
                                    oriIndexMatch.templateFieldList?.find { it.name == "权重" }
                                        ?.let {
                                            it.value = uiIndex.weight.toString()
                                            it.templateFieldOperationType = 1
                                        }

                                    // This writes the same object back to the same position; the
                                    // only changes are the mutations above.
                                    it[oriIndexMatchIndex] = oriIndexMatch
                                }
                            }
                        } else {
                            // 原有的基础上修改
                            oriTemplateIndexMatchList?.let {
                                // Plain indexes are replaced by the UI copy, with type 1 if the
                                // original was 1 and 0 otherwise. Unlike the OKR branch, this path
                                // never sets 3.
                                uiIndex.templateDimensionIndexType =
                                    oriIndexMatch.templateDimensionIndexType
                                if (oriIndexMatch.templateIndexOperationType == 1) {
                                    uiIndex.templateIndexOperationType = 1
                                } else {
                                    uiIndex.templateIndexOperationType = 0
                                }
                                it[oriIndexMatchIndex] = uiIndex
                            }
                        }

                    }

                }
            }
        }
    }

    // 重置所有指标的操作状态为 0
    fun resetAllTemplateIndexOperationType() {
        // Once every index is 0, a later convertDataByUi treats all current items as existing
        // ones, so removed items are flagged 2 instead of dropped.
        templateDto?.templateDimensionDtoList?.forEach {
            it.templateIndexDtoList?.forEach {
                it.templateIndexOperationType = 0
            }
        }
    }

    // 更新指标的录入字段
    fun onEnteredFiledChange(
        dimensionIndex: Int,
        itemIndex: Int,
        values: List<PerformanceField>?,
    ) {
        // 存在录入字段的时候更新数据
        templateDto?.templateDimensionDtoList?.getOrNull(dimensionIndex)
            ?.templateIndexDtoList?.getOrNull(itemIndex)?.let {
                // 将ui上每个字段变化映射到原始的数据中
                it.getEnterFiledShowList()?.forEach {
                    // Each shown entry field takes the value of the UI field with the same
                    // templateFieldId. A field missing from values, or a null values list, ends up
                    // null.
                    it.value =
                        values?.find { uiIndex -> uiIndex.templateFieldId == it.templateFieldId }?.value

                    // 根据 templateFieldValuesId 是否为空设置字段操作类型
                    if (it.templateFieldValuesId.isNullOrEmpty()) {
                        // The flag follows templateFieldValuesId: 2 when it is null or empty, 1
                        // when it is set.
                        it.templateFieldOperationType = 2
                    } else {
                        it.templateFieldOperationType = 1
                    }
                }
            }
    }

    //  给绩效指标进行打分，指标模式
    fun doIndexScore(
        dimensionIndex: Int,
        templateIndexId: String?,
        score: String?,
        grade: String?,
        comment: String?,
        krScoreExtendList: List<PerformanceProcessScoreUserInfoExtendDto>?
    ) {
        // The index is looked up by templateIndexId inside one dimension only. A bad position, an
        // unknown id or an index without a score-user object ends the call with no change.
        val indexMatch =
            templateDto?.templateDimensionDtoList?.getOrNull(dimensionIndex)?.templateIndexDtoList?.find { it.templateIndexId == templateIndexId }
                ?: return
        // Score, grade and comment are overwritten as given, null included. The KR extend list is
        // replaced whole, not merged.
        val matchScoreUserInfo = indexMatch.performanceProcessScoreUserInfoDto ?: return

        // 给指标赋值
        matchScoreUserInfo.score = score
        matchScoreUserInfo.gradeScoreName = grade
        matchScoreUserInfo.comment = comment

        // kr增加extend数据，直接一一对应
        matchScoreUserInfo.performanceProcessScoreUserInfoExtendDtoList =
            krScoreExtendList
    }

    // 给绩效模版进行打分，模版模式
    fun doTemplateScore(score: String?, grade: String?, comment: String?) {
        // This writes into the template-level score-user object. Nothing happens when templateDto
        // or that object is null.
        templateDto?.performanceProcessScoreUserInfoDto?.let {
            // 给模版赋值
            it.score = score
            it.gradeScoreName = grade
            it.comment = comment
        }
    }

    // The target is the dimension whose id equals
    // performanceProcessScoreUserDto.templateDimensionId, the same lookup as
    // getNeedScoreDimension. With no match, or no score-user object on it, nothing is written.
    fun doDimensionScore(score: String?, grade: String?, comment: String?) {
        templateDto?.templateDimensionDtoList?.find { it.templateDimensionId == performanceProcessScoreUserDto?.templateDimensionId }
            ?.performanceProcessScoreUserInfoDto?.let {
                it.score = score
                it.gradeScoreName = grade
                it.comment = comment
            }
    }

    // Stores the calibrated score and grade in performanceGradeDto, creating an empty one first so
    // the three writes below never hit null.
    fun doCalibration(score: String?, grade: String?, comment: String?) {
        if (performanceGradeDto == null) {
            performanceGradeDto = PerformanceGradeDto()
        }

        performanceGradeDto!!.scoreTo = score
        performanceGradeDto!!.gradeTo = grade
        performanceGradeDto!!.comment = comment
    }

    /**
     * 当考核模版 = 维度
     * 通过模版传回来的维度对象 获取当前用户的打分数据
     */
    fun getTemplateOrDimensionScoreUserInfoDto(): PerformanceProcessScoreUserInfoDto? {
        // scoreType 1 (dimension mode) reads the score-user object of the dimension being scored.
        // Any other value, null included, reads the template's object.
        return if (this.scoreType != null && this.scoreType == 1) {
            // 维度模式
            getNeedScoreDimension()?.performanceProcessScoreUserInfoDto
        } else {
            templateDto?.performanceProcessScoreUserInfoDto
        }
    }

    // 根据id获取绩效指标对象 or null
    fun getTemplateIndexById(dimensionIndex: Int, templateIndexId: String?): PerformanceIndex? {
        // Searches only the dimension at dimensionIndex and returns the first match, or null for
        // an out-of-range position. A null id matches the first index whose templateIndexId is
        // null.
        return templateDto?.templateDimensionDtoList?.getOrNull(dimensionIndex)?.templateIndexDtoList?.find { it.templateIndexId == templateIndexId }
    }

    // 根据id获取okr 指标对象 or null
    fun getOkrIndexById(dimensionIndex: Int, okrId: String?): PerformanceIndex? {
        // Same lookup keyed by getOkrObjValue; convertDataByUi uses it for OKR dimensions.
        return templateDto?.templateDimensionDtoList?.getOrNull(dimensionIndex)?.templateIndexDtoList?.find { it.getOkrObjValue() == okrId }
    }

    // 根据id获取kr 指标对象 or null
    fun getKrIndexById(dimensionIndex: Int, krId: String?): PerformanceIndex? {
        // Same lookup keyed by getKrObjValue; convertDataByUi uses it for type 3 items.
        return templateDto?.templateDimensionDtoList?.getOrNull(dimensionIndex)?.templateIndexDtoList?.find { it.getKrObjValue() == krId }
    }


    // 被评人是否自评了
    fun isScoredEmployeeSelf(): Boolean {
        // 是否是 自评人则直接 取 templateDto?.performanceProcessScoreUserInfoDto
        templateDto?.performanceProcessScoreUserInfoDto?.let {
            // 非 自评人 取 templateDto?.performanceProcessScoreUserInfoDtoList
            return it.isScored
        }

        // This is reached only when the template has no score-user object of its own. The result
        // then depends only on whether the list holds a userType 0 entry, whatever that entry's
        // score.
        val selfScoreUser =
            templateDto?.performanceProcessScoreUserInfoDtoList?.find { it.userType != null && it.userType == 0 }
        return selfScoreUser != null
    }

    // 当前的评分人是否评分 评分人是否是当前人
    fun isScoredMemberRating(): Boolean {
        // Both modes follow one rule. If the relevant score-user object exists, its isScored flag
        // is the answer. Otherwise the answer is whether the list holds a userType 1 entry whose
        // judgesId equals the logged-in user's id from MyApplication.
        if (this.scoreType != null && this.scoreType == 1) {
            // 维度模式
            // 获取需要打分的维度，获取这个维度的打分人信息
            getNeedScoreDimension()?.performanceProcessScoreUserInfoDto?.let {
                // 非 自评人 取 templateDto?.performanceProcessScoreUserInfoDtoList
                return it.isScored
            }

            // 找到上级
            return getNeedScoreDimension()?.performanceProcessScoreUserInfoDtoList?.find {
                // judgesId must be non-empty, so an entry with an empty judge id never counts,
                // even when the login id is also missing.
                it.userType != null && it.userType == 1 && !it.judgesId.isNullOrEmpty() && it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id
            } != null

        } else {
            // 指标模式
            // 是否是 自评人则直接 取 templateDto?.performanceProcessScoreUserInfoDto
            templateDto?.performanceProcessScoreUserInfoDto?.let {
                // 非 自评人 取 templateDto?.performanceProcessScoreUserInfoDtoList
                return it.isScored
            }

            // 找到上级
            return templateDto?.performanceProcessScoreUserInfoDtoList?.find {
                // Same superior check, run against the template-level score-user list.
                it.userType != null && it.userType == 1 && !it.judgesId.isNullOrEmpty() && it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id
            } != null
        }
    }

    // 是否需要员工自评
    fun isNeedEmployeeSelf(): Boolean {
        // True when the process setup turns on either self scoring or self commenting. A null
        // setup gives false.
        return examineProcessSetUp?.offScore == 1 || examineProcessSetUp?.offComment == 1
    }

    // 是否需要上级评分
    fun isNeedMemberRating(): Boolean {
        // 当前绩效的所有指标是否存在需要评分或评价的
        return templateDto?.templateDimensionDtoList?.any { dimension ->
            dimension.templateIndexDtoList?.any { index ->
                index.isNeedScoreOrComment()
            } == true
        } == true
    }

    // 自定义是否维度的指标的权重校验
    fun isWeightError(): Boolean {
        // Dimensions with a null weight are skipped. For the rest, the weightValue of every index
        // not flagged 2 is summed and must equal the dimension weight exactly. Example: weight 40
        // with indexes 20, 15 and a deleted 10 sums to 35, so true is returned at that first
        // dimension.
        templateDto?.templateDimensionDtoList?.let {
            for (dimension in it) {
                if (dimension.weight == null) {
                    continue
                }
                var weightSum = 0
                dimension.templateIndexDtoList?.forEach { index ->
                    if (index.templateIndexOperationType != 2) {
                        weightSum += index.weightValue
                    }
                }
                if (weightSum != dimension.weight) {
                    return true
                }
            }
        }
        return false
    }

    // 根据打分方式 计算自评分数
    fun getPreviewEmployeeSelf(): String? {
        // 根据评分方式、评分模式（计算）、打分上级
        // 3种分别取那些分数
        return when (this.scoreType) {
            // 大数据 取模板的打分
            0 -> {
                getPreTemplateEmployeeSelf()
            }
            // 维度
            1 -> {
                getPreDimensionEmployeeSelf()
            }
            // 指标
            2 -> {
                getPreIndexEmployeeSelf()
            }
            else -> {
                // A null or unknown scoreType yields null rather than a computed score.
                null
            }
        }
    }

    // 指标 的自评分
    fun getPreIndexEmployeeSelf(): String? {
        // 允许员工自评 计算分数
        if (examineProcessSetUp?.offScore == 1) {
            // 根据权重 和 指标的 分数
            var score = 0.0
            // Weighted sum over every index of every dimension, with weightValue read as a
            // percent. Example: weights 30 and 70 with scores 80 and 90 give 0.3*80 + 0.7*90 = 87.
            templateDto?.templateDimensionDtoList?.forEach { dimension ->
                dimension.templateIndexDtoList?.forEach { index ->
                    val weight = index.weightValue * 0.01 // 指标的权重和 = 维度的权重
                    var indexScore = index.performanceProcessScoreUserInfoDto?.score?.toDoubleOrNull()
                        ?: 0.0
                    // A missing, unparsable or zero direct score falls back to the userType 0
                    // entry in the list. A real score of 0 also triggers this lookup.
                    if (indexScore == 0.0) {
                        // 找 被评人的
                        indexScore = index.performanceProcessScoreUserInfoDtoList?.find {
                            it.userType == 0
                        }?.score?.toDoubleOrNull() ?: 0.0
                    }

                    score += weight * indexScore
                }
            }

            // The sum is formatted to two decimals with NumberUtils and then passed through
            // StringUtils.omitZero.
            return StringUtils.omitZero(NumberUtils.format(score, 2))
        } else {
            // 显示 --
            return null
        }
    }

    // 维度 自评分
    fun getPreDimensionEmployeeSelf(): String? {
        // 维度直接取被评人的 维度总分
        var score = 0.0
        templateDto?.templateDimensionDtoList?.forEach { dimension ->
            val weightDouble = (dimension.weight ?: 0) * 0.01
            // Each dimension adds its weight percent times its score, with the same fallback to
            // the userType 0 entry. Unlike the index variant, there is no offScore check. Example:
            // weights 60 and 40 with scores 90 and 75 give 54 + 30 = 84.
            var dimensionScore = dimension.performanceProcessScoreUserInfoDto?.score?.toDoubleOrNull() ?: 0.0
            if (dimensionScore == 0.0) {
                // 找 被评人的
                dimensionScore = dimension.performanceProcessScoreUserInfoDtoList?.find {
                    it.userType == 0
                }?.score?.toDoubleOrNull() ?: 0.0
            }
            score += weightDouble * dimensionScore
        }
        return StringUtils.omitZero(NumberUtils.format(score, 2))
    }

    // 大数据模式 自评分
    fun getPreTemplateEmployeeSelf(): String? {
        // 查看评分方式 scoreWay
        return if (this.scoreWay == null || this.scoreWay != 1) {
            // 等级： getTemplateScoreUserInfoDto 没有数据拿 评分用户列表里面的
            templateDto?.performanceProcessScoreUserInfoDto?.gradeScoreName.takeUnless { it.isNullOrEmpty() }
                ?: (templateDto?.performanceProcessScoreUserInfoDtoList?.find { it.userType == 0 }?.gradeScoreName)
        } else {
            // 分数： getTemplateScoreUserInfoDto 没有数据拿 评分用户列表里面的
            StringUtils.omitZero(templateDto?.performanceProcessScoreUserInfoDto?.score.takeUnless { it.isNullOrEmpty() }
                ?: (templateDto?.performanceProcessScoreUserInfoDtoList?.find { it.userType == 0 }?.score))
        }
    }

    // 预览 上级评分
    fun getPreviewMemberRating(): String? {
        // 根据评分方式、评分模式（计算）、打分上级
        // 3种分别取那些分数
        return when (this.scoreType) {
            // 大数据 取模板的打分
            0 -> {
                getPreTemplateMemberRating()
            }
            // 维度
            1 -> {
                getPreDimensionMemberRating()
            }
            // 指标
            2 -> {
                getPreIndexMemberRating()
            }
            else -> {
                null
            }
        }
    }

    // 指标 的评级
    fun getPreIndexMemberRating(): String? {
        // When examineTemplateScoreType is 1, only the indexes of the dimension from
        // getNeedScoreDimension are summed. Any other value, null included, sums every index.
        // There is no fallback to the list, so a missing score counts as 0.
        var score = 0.0
        if (this.examineTemplateScoreType == null || this.examineTemplateScoreType != 1) {
            // 根据权重 和 指标的 分数
            templateDto?.templateDimensionDtoList?.forEach { dimension ->
                dimension.templateIndexDtoList?.forEach { index ->
                    val weight = index.weightValue * 0.01 // 指标的权重和 = 维度的权重
                    // 找 需要打分用户的 上级
                    val indexScore = index.performanceProcessScoreUserInfoDto?.score?.toDoubleOrNull()
                        ?: 0.0

                    score += weight * indexScore
                }
            }
        } else {
            // 维度打分，只计算需要打分的维度
            getNeedScoreDimension()?.templateIndexDtoList?.forEach { index ->
                val weight = index.weightValue * 0.01 // 指标的权重和 = 维度的权重
                // 找 需要打分用户的 上级
                val indexScore = index.performanceProcessScoreUserInfoDto?.score?.toDoubleOrNull()
                    ?: 0.0

                score += weight * indexScore
            }
        }

        return StringUtils.omitZero(NumberUtils.format(score, 2))
    }

    // 维度 上级评分
    fun getPreDimensionMemberRating(): String? {
        // 取需要打分的维度的分数
        var score = 0.0

        // 找 需要打分的上级
        val needScoreDimension = getNeedScoreDimension()
        // Only the dimension being scored counts: weight 50 and score 88 give 44. With no matching
        // dimension, the formatted 0 is returned.
        needScoreDimension?.let {
            val weightDouble = (it.weight ?: 0) * 0.01
            val dimensionScore = it.performanceProcessScoreUserInfoDto?.score?.toDoubleOrNull() ?: 0.0

            score += weightDouble * dimensionScore
        }

        return StringUtils.omitZero(NumberUtils.format(score, 2))
    }

    // 大数据模式 上级评分
    fun getPreTemplateMemberRating(): String? {
        // 评分维度为 0 或 1 且 gradeDtoType 为 0 时显示分数，否则显示等级
        return if (this.scoreType != null && this.scoreType in listOf(0, 1) &&
            this.examineDto?.gradeDtoType == 0) {
            // The score is shown only for scoreType 0 or 1 together with examineDto.gradeDtoType
            // 0. A null examineDto or any other combination shows the grade name instead.
            StringUtils.omitZero(templateDto?.performanceProcessScoreUserInfoDto?.score)
        } else {
            templateDto?.performanceProcessScoreUserInfoDto?.gradeScoreName
        }
    }

    // 获取需要打分的维度
    fun getNeedScoreDimension(): PerformanceDimension? {
        // The match is on performanceProcessScoreUserDto.templateDimensionId. When that object is
        // null, only a dimension whose own id is null would match.
        return templateDto?.templateDimensionDtoList?.find { it.templateDimensionId == performanceProcessScoreUserDto?.templateDimensionId }
    }

    // 获取模板最低分 和 最高分
    fun getIndexTemplateScoreRange(): Pair<String?, String?> {
        // 根据所有维度的分数范围求和 获得模板的分数范围
        var minScore = 0.0
        var maxScore = 0.0
        // Adds up each dimension's min and max from getDimensionRange, with a null or non-numeric
        // bound adding 0. Example: ranges (0, 60) and (10, 40) give (10, 100).
        templateDto?.templateDimensionDtoList?.forEach { dimension ->
            val (min, max) = dimension.getDimensionRange()
            minScore += min?.toDoubleOrNull() ?: 0.0
            maxScore += max?.toDoubleOrNull() ?: 0.0
        }

        return Pair(StringUtils.omitZero(NumberUtils.format(minScore, 2)), StringUtils.omitZero(NumberUtils.format(maxScore, 2)))
    }

    fun needEnter(): Boolean {
        // True as soon as any index in any dimension has a non-empty list from
        // getEnterFiledShowList.
        return this.templateDto?.templateDimensionDtoList?.any { dimension ->
            dimension.templateIndexDtoList?.any { index ->
                !index.getEnterFiledShowList().isNullOrEmpty()
            } == true
        } == true
    }

    // Reads fields in the exact order writeToParcel writes them. Each nullable Int or nested
    // object is preceded by a presence flag, 0 for null. Example: scoreType 1 is written as 1 then
    // 1 and read back as 1, while null is written as a single 0. Adding or moving a field needs
    // the same change on both sides.
    constructor(parcel: Parcel) : this(
        performanceId = parcel.readString(),//绩效id
        examineId = parcel.readString(),//考核id
        examineTemplateId = parcel.readString(),//考核模版id
        templateId = parcel.readString(),//模板id
        userId = parcel.readString(),//被评人id
        currentProcessStep = parcel.readInt(),//当前流程步骤
        currentPerformanceProcessId = parcel.readString(),//当前绩效id
        score = parcel.readString(), //总分
        gradeScoreId = parcel.readString(), //分数id
        gradeScoreName = parcel.readString(),
        processUpdateDate = parcel.readString(),
        signUrl = parcel.readString(),
        resultDistributionStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
        communicationStatus = if (parcel.readInt() == 0) null else parcel.readInt(),//状态
        selfConfirmStatus = if (parcel.readInt() == 0) null else parcel.readInt(),//状态
        lastConfirmStatus = if (parcel.readInt() == 0) null else parcel.readInt(),//状态
        scoreWay = if (parcel.readInt() == 0) null else parcel.readInt(),
        scoreType = if (parcel.readInt() == 0) null else parcel.readInt(),
        userDto = parcel.readSerializable() as UserInfo?,
        status = if (parcel.readInt() == 0) null else parcel.readInt(),//状态
        templateDto = if (parcel.readInt() == 0) null else PerformanceTemplate.CREATOR.createFromParcel(parcel),
        examineDto = if (parcel.readInt() == 0) null else ExamineDto.CREATOR.createFromParcel(parcel),
        examineProcessSetUp = if (parcel.readInt() == 0) null else ExamineProcessSetUp.CREATOR.createFromParcel(
            parcel
        ),
        performanceTodoId = parcel.readString(),
        performanceRejectDto = if (parcel.readInt() == 0) null else PerformanceRejectDto.CREATOR.createFromParcel(
            parcel
        ),
        performanceGradeDto = if (parcel.readInt() == 0) null else PerformanceGradeDto.CREATOR.createFromParcel(
            parcel
        ),
        performanceCommunicationDtoList = if (parcel.readInt() == 0) null else ArrayList<PerformanceCommunicationDto>().also {
            // The list arrives as flag, size, then that many entries, each built by
            // PerformanceCommunicationDto.CREATOR.
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(PerformanceCommunicationDto.CREATOR.createFromParcel(parcel))
            }
        },// 面谈
        performanceProcessDto = if (parcel.readInt() == 0) null else PerformanceProcessDto.CREATOR.createFromParcel(
            parcel
        ),
        performanceTodoDto = if (parcel.readInt() == 0) null else PerformanceTodoDto.CREATOR.createFromParcel(
            parcel
        ),
        context = parcel.readString(),
        performanceProcessScoreUserDto = if (parcel.readInt() == 0) null else PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(
            parcel
        ),
        examineTemplateScoreType = if (parcel.readInt() == 0) null else parcel.readInt(),
        select = parcel.readInt() != 0
    )

    // Returns 0 because no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here defines the parcel layout that the parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(performanceId)
        parcel.writeString(examineId)
        parcel.writeString(examineTemplateId)
        parcel.writeString(templateId)
        parcel.writeString(userId)
        parcel.writeInt(currentProcessStep)
        parcel.writeString(currentPerformanceProcessId)
        parcel.writeString(score)
        parcel.writeString(gradeScoreId)
        parcel.writeString(gradeScoreName)
        parcel.writeString(processUpdateDate)
        parcel.writeString(signUrl)

        if (this.resultDistributionStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.resultDistributionStatus)
        } else {
            parcel.writeInt(0)
        }

        if (this.communicationStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.communicationStatus)
        } else {
            parcel.writeInt(0)
        }

        if (this.selfConfirmStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.selfConfirmStatus)
        } else {
            parcel.writeInt(0)
        }

        if (this.lastConfirmStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.lastConfirmStatus)
        } else {
            parcel.writeInt(0)
        }

        if (this.scoreWay != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.scoreWay)
        } else {
            parcel.writeInt(0)
        }

        if (this.scoreType != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.scoreType)
        } else {
            parcel.writeInt(0)
        }

        // userDto goes through Java serialization with no presence flag; readSerializable restores
        // a written null as null.
        parcel.writeSerializable(userDto)

        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.templateDto != null) {
            parcel.writeInt(1)
            templateDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (this.examineDto != null) {
            parcel.writeInt(1)
            examineDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (this.examineProcessSetUp != null) {
            parcel.writeInt(1)
            examineProcessSetUp.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(performanceTodoId)

        if (performanceRejectDto != null) {
            parcel.writeInt(1)
            performanceRejectDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (performanceGradeDto != null) {
            parcel.writeInt(1)
            performanceGradeDto!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // Written as flag, then size, then each entry, matching the read sequence in the
        // constructor.
        if (performanceCommunicationDtoList != null) {
            parcel.writeInt(1)
            parcel.writeInt(performanceCommunicationDtoList!!.size)
            performanceCommunicationDtoList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (performanceProcessDto != null) {
            parcel.writeInt(1)
            performanceProcessDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (performanceTodoDto != null) {
            parcel.writeInt(1)
            performanceTodoDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(context)
        if (performanceProcessScoreUserDto != null) {
            parcel.writeInt(1)
            performanceProcessScoreUserDto.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (examineTemplateScoreType != null) {
            parcel.writeInt(1)
            parcel.writeInt(examineTemplateScoreType)
        } else {
            parcel.writeInt(0)
        }

        // select is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (select) 1 else 0)
    }

    // Because the companion object is named CREATOR, Android finds it as the static CREATOR field
    // required for Parcelable classes.
    companion object CREATOR : Parcelable.Creator<PerformanceInfoModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceInfoModel {
            return PerformanceInfoModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PerformanceInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
