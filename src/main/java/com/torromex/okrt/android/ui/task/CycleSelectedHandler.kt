/*
 * Stores a chosen cycle's id and type on the dialog, then refreshes its cycle display.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AddTaskCycleModel

class CycleSelectedHandler(
    private val dialog: CreateQuicklyTaskDialog
) : (String?, Int?, AddTaskCycleModel?) -> Unit {
    override fun invoke(cycleId: String?, type: Int?, addCycleModel: AddTaskCycleModel?) {
        dialog.cycleId = cycleId.toString()
        // A null type falls back to 1 before showCycleType reads it.
        dialog.cycleType = type ?: 1
        dialog.showCycleType(dialog.cycleType)
    }
}
