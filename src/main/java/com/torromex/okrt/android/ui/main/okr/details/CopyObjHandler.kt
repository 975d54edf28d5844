/*
 * Copies the current objective into the chosen cycle through the view model.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.CycleInfo

// 复制
internal class CopyObjHandler(private val activity: OKRDetailsActivity) : (CycleInfo, String) -> Unit {
    override fun invoke(cycleInfo: CycleInfo, copy: String) {
        // Only the exact text "true" gives 1; any other value, "True" included, gives 0.
        val copyDetail = if (copy == "true") 1 else 0//1=复制  0=不复制
        activity.okrVm.copyObj(activity.targetId, cycleInfo.id.toString(), copyDetail)

    }
}
