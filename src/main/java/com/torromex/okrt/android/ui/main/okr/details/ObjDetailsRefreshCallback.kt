/*
 * Reloads the objective's details from the view model only when the caller reports that a refresh
 * is needed.
 */
package com.torromex.okrt.android.ui.main.okr.details

class ObjDetailsRefreshCallback(private val activity: OKRDetailsActivity) : Function1<Boolean, Unit> {
    override fun invoke(isRefresh: Boolean) {
        if (isRefresh) {
            activity.okrVm.getObjDetails(activity.targetId)
        }
    }
}
