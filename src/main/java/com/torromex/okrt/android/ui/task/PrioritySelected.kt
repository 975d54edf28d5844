/*
 * Stores the priority at the picked index on page and field; a missing dictionary or an
 * out-of-range index, like 5 of 3, stores null.
 */
package com.torromex.okrt.android.ui.task

internal class PrioritySelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        page.levelPriority = page.taskFieldDictionary?.priorityDictionaryList?.getOrNull(index)
        val f = page.fieldList[position]
        f.priorityModel = page.levelPriority
        page.fieldAdapter.setList(page.fieldList)
    }
}
