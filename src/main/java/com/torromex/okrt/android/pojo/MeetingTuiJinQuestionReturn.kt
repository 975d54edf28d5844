/*
 * Pairs a total count with a mutable list of question rows; queryType is nullable and defaults to
 * "0".
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinQuestionReturn(

    var total: Int,
    var rows: MutableList<MeetingTuiJinQuestionBean>,
    var queryType: String ?= "0"
)
