/*
 * Handles the action chosen on one target inside a field: code 0 opens that target's details
 * screen, and any other code removes the target from the field's OKR list.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity

internal class TargetItemClickHandler(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int
) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        // Only 0 opens details; every other value, negative ones included, takes the removal path.
        if (it == 0) {
            // 跳转到目标详情
            activity.fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.let { pojo ->
                activity.startActivity(Intent(activity, OKRDetailsActivity::class.java).apply {
                    // The details screen receives the target's id under the "targetId" extra.
                    putExtra("targetId", pojo.id)
                })
            }
        } else {
            // Unlike the guarded lookup above, removeAt throws when personPosition is out of
            // range.
            activity.fieldList[itemPosition].okrList.removeAt(
                personPosition
            )
            activity.fieldAdapter.notifyItemChanged(itemPosition)
        }
    }
}
