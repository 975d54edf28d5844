/*
 * Replaces the choices of the field at position in place with the picked ones, keeping the same
 * list object, then resubmits the page's field list.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel

internal class MultiChoiceSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (List<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(list: List<FieldsCustomFieldsChoicesModel>) {
        val f = page.fieldList[position]
        f.choiceList.clear()
        f.choiceList.addAll(list)
        page.fieldAdapter.setList(page.fieldList)
    }
}
