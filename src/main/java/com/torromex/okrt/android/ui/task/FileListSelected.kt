/*
 * Copies the picked files into the field at position and resubmits the page's field list only when
 * they changed.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AnnexInfoModel

internal class FileListSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (List<AnnexInfoModel>) -> Unit {
    override fun invoke(list: List<AnnexInfoModel>) {
        val f = page.fieldList[position]
        // Only refresh when the selected files actually changed
        if (list != f.fileList) {
            // Equal lists, including the very same list object, never reach this clear, which
            // would otherwise empty the source.
            f.fileList.clear()
            f.fileList.addAll(list)
            page.fieldAdapter.setList(page.fieldList)
        }
    }
}
