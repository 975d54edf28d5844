/*
 * Builds a flat display list of mixed types from judges' scores. Qualifying top-level ScoreUserDto
 * entries come first. Then, for each dimension, its name String is followed by that dimension's
 * qualifying entries. An entry qualifies if it has a non-empty score, grade name or comment, or
 * has scoreStatus 4.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.application.MyApplication

data class PerformanceJudgesScore(
    val scoreUserDtoList: List<ScoreUserDto>? = null,
        val scoreUserDimensionDtoList: List<ScoreUserDimensionDto>? = null
) {

    /**
     * Callers must tell String headers from ScoreUserDto items. The result is empty when both
     * lists are null or nothing qualifies.
     */
    fun getTotalScoreShowList(mineResultUndistribution: Boolean): List<Any> {
        val list = arrayListOf<Any>()
        this.scoreUserDtoList?.forEach { scoreUserDto ->
            if (!scoreUserDto.score.isNullOrEmpty() || !scoreUserDto.gradeScoreName.isNullOrEmpty()
                || !scoreUserDto.comment.isNullOrEmpty() || (scoreUserDto.scoreStatus != null
                        && scoreUserDto.scoreStatus == 4)
            ) {
                if (mineResultUndistribution) {
                    // With the flag set, only userType 0 entries or the current user's own entries
                    // pass. If the user lookup yields null, an entry with a null judgesId also
                    // matches.
                    if (scoreUserDto.userType == 0 || scoreUserDto.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id) {
                        list.add(scoreUserDto)
                    }
                } else {
                    list.add(scoreUserDto)
                }
            }
        }

        this.scoreUserDimensionDtoList?.forEach { scoreUserDimensionDto ->
            val listItems = arrayListOf<Any>()
            scoreUserDimensionDto.scoreUserDtoList?.forEach { scoreUserDto ->
                if (!scoreUserDto.score.isNullOrEmpty() || !scoreUserDto.gradeScoreName.isNullOrEmpty()
                    || !scoreUserDto.comment.isNullOrEmpty() || (scoreUserDto.scoreStatus != null
                            && scoreUserDto.scoreStatus == 4)
                ) {
                    if (mineResultUndistribution) {
                        if (scoreUserDto.userType == 0 || scoreUserDto.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id) {
                            listItems.add(scoreUserDto)
                        }
                    } else {
                        listItems.add(scoreUserDto)
                    }
                }
            }
            if (listItems.isNotEmpty()) {
                // If the dimension or its name is null, no header is added, but its entries are
                // still appended.
                scoreUserDimensionDto.templateDimensionDto?.name?.let { list.add(it) }
                list.addAll(listItems)
            }
        }
        return list
    }
}
