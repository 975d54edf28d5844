/*
 * Reloads the objective's details from the view model only when passed true; false does nothing.
 */
package com.torromex.okrt.android.ui.main.okr.details

internal class ObjDetailsRefresher(private val activity: OKRDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(needRefresh: Boolean) {
        if (needRefresh) {
            activity.okrVm.getObjDetails(activity.targetId)
        }
    }
}
