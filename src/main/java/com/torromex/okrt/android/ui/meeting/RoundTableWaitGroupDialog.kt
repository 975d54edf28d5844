/*
 * Builds a MeetingWaitGroupDialog through its newInstance factory on every invocation, for callers
 * that take a dialog-producing function.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.dialog.MeetingWaitGroupDialog
import kotlin.jvm.functions.Function0

/**
 * 等待的小组
 */
internal object RoundTableWaitGroupDialog : Function0<MeetingWaitGroupDialog> {

    override fun invoke(): MeetingWaitGroupDialog {
        return MeetingWaitGroupDialog.newInstance()
    }

}
