/*
 * Replaces the positioned field's choices in place with the picked list and resubmits the field
 * list.
 */
package com.torromex.okrt.android.ui.task

import android.util.Log
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.google.gson.Gson

internal class SingleChoiceSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (List<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(list: List<FieldsCustomFieldsChoicesModel>) {
        // Logs the picked choices as Gson JSON under the singleChoice tag before they are stored.
        Log.e("singleChoice", Gson().toJson(list))
        val f = page.fieldList[position]
        f.choiceList.clear()
        f.choiceList.addAll(list)
        page.fieldAdapter.setList(page.fieldList)
    }
}
