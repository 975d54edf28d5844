/*
 * Takes the entered string as the positioned field's content only when TextUtil.isNumber accepts
 * it; otherwise the field stays unchanged and a toast appears.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.TextUtil

internal class NumberInputSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(string: String) {
        if (TextUtil.isNumber(string)) {
            val f = page.fieldList[position]
            f.contentValue = string
            page.fieldAdapter.setList(page.fieldList)
        } else {
            page.showToast("请输入纯数字")
        }

    }
}
