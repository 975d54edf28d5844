/*
 * Sends the id, progress and weight of every key result to the view model as one weight update,
 * then records a tracking event.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.UpdateWeightBody
import com.torromex.okrt.android.util.MaiDianUtil

internal class UpdateWeightHandler(private val activity: OKRDetailsActivity) : (List<KeyresultsPojo>) -> Unit {
    override fun invoke(it: List<KeyresultsPojo>) {
        val list: MutableList<UpdateWeightBody> = ArrayList()
        // One body is built per key result, in list order; an empty list still sends an empty
        // update and the tracking event.
        for (pojo in it) {
            UpdateWeightBody().apply {
                id = pojo.id
                progressRete = pojo.progressRete
                weight = pojo.weight
                list.add(this)
            }
        }
        activity.okrVm.updateWeight(activity.targetId, list)
        MaiDianUtil.sendTrackData(
            36,
            ""
        )
    }
}
