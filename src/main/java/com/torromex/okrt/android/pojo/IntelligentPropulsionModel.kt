/*
 * Holds paired collections of grouped propulsion info and advance models, plus task entries and a
 * maximum task value.
 */
package com.torromex.okrt.android.pojo

/**
 * Every list defaults to empty, so callers must supply only taskMaxValue.
 */
data class IntelligentPropulsionModel(
    var advanceTo: List<MutableList<IntelligentPropulsionInfo>> = mutableListOf(),
    var advanceDatas: MutableList<AdvanceModel> = mutableListOf(),
    var advanceFrom: List<MutableList<IntelligentPropulsionInfo>> = mutableListOf(),
    var advanceFroms: MutableList<AdvanceModel> = mutableListOf(),
    var advanceFromTask: MutableList<IntelligentPropulsionInfo> = mutableListOf(),
    var taskMaxValue: Double
)
