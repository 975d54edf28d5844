package com.torromex.okrt.android.pojo

/**
 * 维度评分人
 */
data class ScoreUserDimensionDto(
        val scoreUserDtoList: List<ScoreUserDto>? = null,
        val templateDimensionDto: PerformanceDimension? = null
)
