/*
 * Carries one scoring record as optional values, with nested evaluation, evaluation-group and user
 * objects; it holds data only and runs no logic.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field is nullable and defaults to null, so any of them may be absent; score is text, so
 * callers must parse it before doing arithmetic.
 */
data class ScoreUserDto(
    val comment: String? = null,
    val evaluationDto: com.torromex.okrt.android.pojo.EvaluationDto? = null,
    val evaluationGroupDto: com.torromex.okrt.android.pojo.EvaluationGroupDto? = null,
    val evaluationGroupId: String? = null,
    val evaluationId: String? = null,
    val evaluationScoreWay: Int? = null,
    val examineScoreWay: Int? = null,
    val examineTemplateType: Int? = null,
    val gradeScoreName: String? = null,
    val judgesId: String? = null,
    val judgesUser: UserInfo? = null,
    val performanceId: String? = null,
    val performanceProcessId: String? = null,
    val performanceProcessScoreUserId: String? = null,
    val score: String? = null,
    val scoreStatus: Int? = null,
    val showCommentPower: Int? = null,
    val showScorePower: Int? = null,
    val templateDimensionId: String? = null,
    val templateId: String? = null,
    val userType: Int? = null
)
