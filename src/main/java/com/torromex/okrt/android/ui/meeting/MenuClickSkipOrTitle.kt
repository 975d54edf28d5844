/*
 * Handles the menu for the first main OKR entry. Choice 1 shows a confirmation dialog and wires a
 * SyncMainOkrAction for this activity as its confirm action. Any other choice opens a title dialog
 * prefilled with the current title. Its callback writes the span-converted title into both
 * mainList[0] and the current group's objective, stores the trimmed plain text as search text, and
 * redraws. It then sends a rename request built from mainList[0]'s ids.
 */
package com.torromex.okrt.android.ui.meeting

import android.widget.EditText
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.UpdateObjTitleDialog
import com.torromex.okrt.android.util.AtUserTranslateUtils

class MenuClickSkipOrTitle(
    private val activity: RoundTableActivity
) : (Int) -> Unit {

    override fun invoke(menu: Int) {
        val activity = this.activity // inside the dialogs' apply {} the name would mean the dialog's own activity
        if (menu == 1) {
            MeetingSkipOverDialog.newInstance(
                "是否同步至OKR？",
                "同步后将无法修改哦"
            )
                .apply {
                    // The sync goes through SyncMainOkrAction, set as the confirm callback before
                    // the dialog is shown.
                    sureCallback = SyncMainOkrAction(activity)
                }
                .show(activity.supportFragmentManager)

        } else {
            // The title is always taken from the first entry, whatever currentPosi is.
            val obj =
                activity.mainList[0].meetingInfoObjectivesKrDto?.content
            // A missing title opens the dialog with empty text.
            UpdateObjTitleDialog.getInstance(obj ?: "")
                .apply {
                    callback = { editText: EditText, updateAll: Boolean ->
                        activity.mainList[0].meetingInfoObjectivesKrDto?.content =
                            AtUserTranslateUtils.appendSpanText(editText)
                        activity.objGroupKrModel[activity.currentPosi].meetingInfoObjectivesKrDto?.content =
                            AtUserTranslateUtils.appendSpanText(editText)

                        activity.objGroupKrModel[activity.currentPosi].meetingInfoObjectivesKrDto?.contentSearch =
                            editText.text.toString().trim()

                        activity.mainOkrAdapter?.notifyDataSetChanged()
                        activity.meetingVm.changeOkrName(
                            MeetingChangeOkrNameBean(
                                "",
                                content = AtUserTranslateUtils.appendSpanText(editText),
                                contentSearch = editText.text.toString(),
                                cycleInfoId = activity.mainList[0].meetingInfoObjectivesKrDto?.cycleInfoId,
                                explain = activity.mainList[0].meetingInfoObjectivesKrDto?.explain,
                                meetingId = activity.mainList[0].meetingId,
                                meetingInfoId = activity.mainList[0].meetingInfoId,
                                meetingInfoObjectivesId = activity.mainList[0].businessId
                            )
                        )
                    }

                }.show(activity.supportFragmentManager)
        }
    }

}
