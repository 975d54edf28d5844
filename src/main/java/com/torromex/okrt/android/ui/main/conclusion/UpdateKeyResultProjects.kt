/*
 * Callback that appends picked projects to one key result's project list, located by field, target
 * and key-result positions, then redraws the field's row.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.MyProjectList

internal class UpdateKeyResultProjects(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : (List<MyProjectList>) -> Unit {
    override operator fun invoke(it: List<MyProjectList>) {
        // A null projectList is not created here, so the picked projects are dropped while the row
        // still redraws.
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
            position
        )?.projectList?.addAll(it)
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
