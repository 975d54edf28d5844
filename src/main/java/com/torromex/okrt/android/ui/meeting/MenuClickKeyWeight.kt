/*
 * Applies an edited list of key results to the first main OKR entry. It stores the list on that
 * entry's objective, then turns each result's ids, progress and weight into change records for the
 * view model. Last, it redraws the main adapter so the rows match the stored list.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto

class MenuClickKeyWeight(
    private val activity: RoundTableActivity
) : (List<MeetingInfoKeyresultsDto>) -> Unit {

    override fun invoke(dataList: List<MeetingInfoKeyresultsDto>) {
        activity.mainList[0].meetingInfoObjectivesKrDto?.meetingInfoKeyresultsDtoList =
            dataList
        val changeWeight = ArrayList<MeetingChangeKrData>()
        dataList.forEach {
            changeWeight.add(
                MeetingChangeKrData(
                    "0",
                    it.meetingInfoKeyresultsId,
                    it.meetingInfoObjectivesId,
                    it.progressRete,
                    it.weight
                )
            )
        }
        activity.meetingVm.changeKeyWeight(changeWeight)
        // The redraw comes after the list is assigned, so the adapter reads the edited list.
        activity.mainOkrAdapter.notifyDataSetChanged()
    }

}
