/*
 * Supplies a fresh MeetingGroupInfoDialog from its newInstance factory on each call.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.dialog.MeetingGroupInfoDialog

private object GroupInfoDialogProvider : () -> MeetingGroupInfoDialog {

    override fun invoke() = MeetingGroupInfoDialog.newInstance()
}
