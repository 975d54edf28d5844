/*
 * Pairs a name with a mutable choseTime flag; neither has a default, so both must be given.
 */
package com.torromex.okrt.android.pojo

data class MeetingTuiJinCyclerChose(var name:String,var choseTime:Boolean)
