/*
 * Holds a normal list and an early-warning list of MeetingTuiJinOkrDetails, both required since
 * neither has a default.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinCmprehensiveDeailsOld(var normalList:List<MeetingTuiJinOkrDetails> ,var earlyWarningList:List<MeetingTuiJinOkrDetails> )
