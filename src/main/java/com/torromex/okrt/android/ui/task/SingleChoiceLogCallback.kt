/*
 * Logs the chosen choices as JSON, then replaces the choice list of the field at position and
 * refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.google.gson.Gson
import com.tencent.mm.opensdk.utils.Log

internal class SingleChoiceLogCallback(val activity: AddTaskActivity, val position: Int) : (MutableList<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(it: MutableList<FieldsCustomFieldsChoicesModel>) {
        // Logs at error level under the tag singleChoice, creating a new Gson on each call to
        // serialize the list.
        Log.e("singleChoice", Gson().toJson(it))
        activity.fieldList[position].choiceList.clear()
        activity.fieldList[position].choiceList.addAll(it)
        activity.fieldAdapter.setList(activity.fieldList)
    }

}
