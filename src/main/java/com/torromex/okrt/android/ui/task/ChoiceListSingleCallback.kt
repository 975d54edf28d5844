/*
 * Handles single-choice fields the same way as ChoiceListCallback: the received items overwrite
 * that field's choice list and the adapter is refreshed.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.google.gson.Gson
import com.tencent.mm.opensdk.utils.Log

internal class ChoiceListSingleCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (List<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(it: List<FieldsCustomFieldsChoicesModel>) {
        // Logs the received list as JSON before it is stored.
        Log.e("singleChoice", Gson().toJson(it))
        dialog.fieldList[position].choiceList.clear()
        dialog.fieldList[position].choiceList.addAll(it)
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
