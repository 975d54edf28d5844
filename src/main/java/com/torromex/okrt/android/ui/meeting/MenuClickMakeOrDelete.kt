/*
 * Handles the menu for a main OKR objective, with menuType choosing the action. Choice 0 looks up
 * the entry by the menu index and opens a dialog prefilled with its title and explanation. On
 * confirm, the dialog callback writes the new text into the local model, redraws, and sends a
 * rename request built from the entry's ids. Any other choice looks up the entry by position and
 * sends a delete request for it. It then removes the entry from the local list and hands the
 * shortened list back to the adapter.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.ui.dialog.MeetingMakeObjDialog
import com.torromex.okrt.android.util.AtTextTransUtils

class MenuClickMakeOrDelete(
    private val activity: RoundTableActivity,
    private val menu: Int,
    private val position: Int
) : (Int) -> Unit {

    override fun invoke(menuType: Int) {
        val activity = this.activity // inside the dialogs' apply {} the name would mean the dialog's own activity
        if (menuType == 0) {
            val obj = activity.roundTableModel?.mainOkrList?.get(menu)
            // A missing title or explanation becomes an empty string, so the dialog always opens
            // with non-null text.
            MeetingMakeObjDialog.newInstance(obj?.meetingInfoObjectivesKrDto?.content ?: "", obj?.meetingInfoObjectivesKrDto?.explain ?: "")
                .apply {
                    // The rename request reads explain back from the model after it was just
                    // overwritten, so it carries the edited explanation.
                    callback = { objTitle, objContent ->
                        obj?.meetingInfoObjectivesKrDto?.content = objTitle
                        obj?.meetingInfoObjectivesKrDto?.contentSearch = AtTextTransUtils.matcher(objTitle).toString()
                        obj?.meetingInfoObjectivesKrDto?.explain = objContent
                        activity.mainOkrAdapter?.notifyDataSetChanged()
                        activity.meetingVm.changeOkrName(
                            MeetingChangeOkrNameBean(
                                "",
                                content = objTitle,
                                contentSearch = AtTextTransUtils.matcher(objTitle).toString(),
                                cycleInfoId = obj?.meetingInfoObjectivesKrDto?.cycleInfoId,
                                explain = obj?.meetingInfoObjectivesKrDto?.explain,
                                meetingId = obj?.meetingId,
                                meetingInfoId = obj?.meetingInfoId,
                                meetingInfoObjectivesId = obj?.businessId
                            )
                        )
                    }
                }
                .show(activity.supportFragmentManager)
        } else {
            val obj = activity.roundTableModel?.mainOkrList?.get(position)
            activity.meetingVm.deleteOkrTarget(
                DeleteMeetingOkrBody(
                    meetingId = obj?.meetingId,
                    meetingInfoGroupId = "",
                    meetingInfoId = obj?.meetingInfoId,
                    meetingInfoObjectivesId = obj?.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId,
                    noticeAction = "19"
                )
            )
            // Local removal comes after the delete body is built, because that body reads its ids
            // from the entry removed here.
            activity.roundTableModel?.mainOkrList?.removeAt(position)
            activity.mainOkrAdapter.setList(activity.roundTableModel?.mainOkrList)
        }
    }

}
