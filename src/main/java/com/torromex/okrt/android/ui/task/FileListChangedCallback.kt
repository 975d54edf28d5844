/*
 * Replaces the attachment list of the field at the given position and refreshes the adapter, but
 * only when the contents differ.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AnnexInfoModel

internal class FileListChangedCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (List<AnnexInfoModel>) -> Unit {
    override fun invoke(it: List<AnnexInfoModel>) {
        // If the incoming list is the field's own list, clearing it first would also empty the
        // source, and the equality check skips that case.
        if (it != dialog.fieldList[position].fileList) {
            dialog.fieldList[position].fileList.clear()
            dialog.fieldList[position].fileList.addAll(it)
            dialog.fieldAdapter.setList(dialog.fieldList)
        }
    }

}
