/*
 * Groups one nullable host objective with an aligned and a not-aligned list of
 * MeetingTuiJinOkrDetails; defaults of null and empty ArrayLists let every field be omitted.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinCmprehensiveDeails(
    var hostObjectives: MeetingTuiJinOkrDetails? = null,var alignedObjectivesList: List<MeetingTuiJinOkrDetails> = ArrayList(),var notAlignedObjectivesList: List<MeetingTuiJinOkrDetails> = ArrayList()
)
