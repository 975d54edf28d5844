/*
 * Opens a file picker for task attachments. It is limited to six file extensions and uses request
 * code 34.
 */
package com.torromex.okrt.android.ui.task

import com.ess.filepicker.FilePicker

/**
 * Launches the file picker allowed for task attachments.
 */
internal class AttachmentPickerAction(private val activity: TaskDetailsActivity) : () -> Unit {
    override fun invoke() {
        // The allowed count is 9 minus the files already selected, so 3 selected files leave room
        // for 6 more.
        FilePicker.from(activity)
            .chooseForMimeType()
            .setMaxCount(9 - activity.selectedFiles.size)
            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
            .requestCode(34)
            .start()
    }
}
