/*
 * Sends the edited key result weights for the activity's objective to the view model, then records
 * a tracking event.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.UpdateWeightBody
import com.torromex.okrt.android.util.MaiDianUtil

class KrWeightUpdateCallback(private val activity: OKRDetailsActivity) : Function1<MutableList<KeyresultsPojo>, Unit> {
    override fun invoke(keyresults:MutableList<KeyresultsPojo>) {
        // Each key result becomes one UpdateWeightBody holding its id, progress and weight, so
        // three key results produce three bodies in one request.
        val updateWeightBody = mutableListOf<UpdateWeightBody>()
        keyresults.forEach {
            val body=UpdateWeightBody()
            body.id = it.id
            body.progressRete = it.progressRete
            body.weight=it.weight
            updateWeightBody.add(body)
        }
        activity.okrVm.updateWeight(activity.targetId, updateWeightBody)
        MaiDianUtil.sendTrackData(36, "")
    }
}
