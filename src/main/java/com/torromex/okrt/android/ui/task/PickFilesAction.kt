/*
 * Opens the file picker for the listed extensions, capping the new pick by the number of files
 * already chosen.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import com.ess.filepicker.FilePicker

/**
 * ActivityChildTaskDetails.initRefreshAndEdit — pick files click.
 */
internal class PickFilesAction(
    private val activity: ActivityChildTaskDetails,
) : () -> Unit {
    override fun invoke() {
        // For example, 3 selected files allow 9 - 3 = 6 more.
        FilePicker.from(activity as Activity)
            .chooseForMimeType()
            .setMaxCount(9 - activity.selectedFiles.size)
            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
            .requestCode(34)
            .start()
    }
}
