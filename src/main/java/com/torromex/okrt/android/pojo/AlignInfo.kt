/*
 * Mutable holder for an object id, text and a visibility flag, nesting an ExecutorUser and an
 * ObjectivesPower.
 */
package com.torromex.okrt.android.pojo

data class AlignInfo (
    var executorUser: ExecutorUser? = null,
    var content: String? = "",
    var objId: String? = "",
    var isVisible: Int? = 0,
    var objectivesPower: ObjectivesPower? = null

)
