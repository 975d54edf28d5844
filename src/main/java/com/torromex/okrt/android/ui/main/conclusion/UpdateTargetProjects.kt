/*
 * Callback that appends picked projects to one target's project list inside a field, creating the
 * list when needed, then redraws the field's row.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.MyProjectList

internal class UpdateTargetProjects(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int
) : (List<MyProjectList>) -> Unit {
    override operator fun invoke(it: List<MyProjectList>) {
        // The test `?.isEmpty() != false` is true for a missing target, a null list or an empty
        // one.
        if (activity.fieldList[itemPosition].okrList.getOrNull(
                personPosition
            )?.projectList
                ?.isEmpty() != false
        ) {
            // For example, a null list becomes a new empty ArrayList, so adding two projects
            // leaves exactly two.
            activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.projectList =
                arrayListOf()
        }
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.projectList?.addAll(
            it
        )
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
