/*
 * Handles an action picked for one objective row. Choice 0 opens OKRDetailsActivity with the
 * objective's id as "targetId", and every other choice does nothing.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity

internal class OnFieldObjActionSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        when (i) {
            0 -> {//okr
                // getOrNull turns an out-of-range position into a no-op instead of a crash.
                fragment.fieldOkrList.getOrNull(itemPosition)?.let { okrInfoBean ->
                    Intent(fragment.context, OKRDetailsActivity::class.java).apply {
                        putExtra("targetId", okrInfoBean.id)
                        fragment.startActivity(
                            this
                        )
                    }
                }
            }
        }
    }
}
