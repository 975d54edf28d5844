/*
 * Applies an edited key result by swapping it into the activity's list at position, redrawing that
 * row and sending its title to the view model. The objective is reloaded when the score changed.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.util.AtUserTranslateUtils

class KeyresultUpdateCallback(private val activity: OKRDetailsActivity, private val position: Int) :
    Function2<KeyresultsPojo, Boolean, Unit> {
    override fun invoke(keyresultsPojo: KeyresultsPojo, isScore: Boolean) {
        activity.pojo.keyresultsList.remove(activity.pojo.keyresultsList[position])
        activity.pojo.keyresultsList.add(position, keyresultsPojo)
        activity.krAdapter.notifyItemChanged(position)
        // The title goes through AtUserTranslateUtils before upload, and the id is read from the
        // newly inserted entry.
        val updateKrTitle = AtUserTranslateUtils.updateKrTitle(keyresultsPojo)
        activity.okrVm.updateKrTitle(activity.pojo.keyresultsList[position].id, updateKrTitle)
        if (isScore) {
            activity.okrVm.getObjDetails(activity.targetId)
        }
    }

}
