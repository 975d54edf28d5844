/*
 * Stores the chosen string as the content of the field at position, then resubmits the field list.
 */
package com.torromex.okrt.android.ui.task

internal class ContentSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(string: String) {
        val f = page.fieldList[position]
        f.contentValue = string
        page.fieldAdapter.setList(page.fieldList)
    }
}
