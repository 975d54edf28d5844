/*
 * Handles an action chosen for one person's entry in a fieldList row. Action 0 opens
 * OKRDetailsActivity with the entry's id as targetId, and any other value removes the entry and
 * redraws the row.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity

internal class OnOkrItemActionSelected(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int
) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        when (it) {
            0 -> {
                advance.fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.let { content ->
                    val targetIntent = Intent(advance.context, OKRDetailsActivity::class.java)
                    targetIntent.putExtra("targetId", content.id)
                    advance.startActivity(targetIntent)
                }
            }
            else -> {
                // Unlike action 0, removal indexes directly and throws on an out-of-range
                // position.
                advance.fieldList[itemPosition].okrList.removeAt(personPosition)
                advance.fieldAdapter.notifyItemChanged(itemPosition)
            }
        }
    }
}
