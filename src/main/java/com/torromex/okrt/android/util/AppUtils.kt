/*
 * Runs AttachmentPickerAction for the given task details activity, building a new action on each
 * call.
 */
package com.torromex.okrt.android.util

import com.torromex.okrt.android.ui.task.AttachmentPickerAction
import com.torromex.okrt.android.ui.task.TaskDetailsActivity

/**
 * 应用内通用操作
 */
class AppUtils {

    /**
     * 打开任务附件的文件选择器
     */
    fun launchFilePicker(activity: TaskDetailsActivity) {
        AttachmentPickerAction(activity).invoke()
    }
}
