/*
 * Records the chosen string both as the page's information and as the positioned field's content,
 * then resubmits the field list.
 */
package com.torromex.okrt.android.ui.task

internal class InformationSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(string: String) {
        page.information = string
        val f = page.fieldList[position]
        f.contentValue = string
        page.fieldAdapter.setList(page.fieldList)
    }
}
