/*
 * Holds an optional conclusion template, conclusion detail and target list, with the list
 * defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentModify(
    var conclusionMould: ConclusionMouldDetailsModel? = null,

    var conclusionDetail: ConclusionDetailsModel? = null,

    var okrDetail: MutableList<TargetPojo>? = arrayListOf()

)
