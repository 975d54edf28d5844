/*
 * Refills the page's label list in place with the picked labels and points the field at position
 * to that same list before resubmitting.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.LabelListModel

internal class LabelListSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (List<LabelListModel>) -> Unit {
    override fun invoke(list: List<LabelListModel>) {
        page.labelList.clear()
        page.labelList.addAll(list)
        val f = page.fieldList[position]
        f.labelList = page.labelList
        page.fieldAdapter.setList(page.fieldList)
    }
}
