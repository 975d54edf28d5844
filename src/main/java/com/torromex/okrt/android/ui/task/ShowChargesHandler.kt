/*
 * Serializes the chosen employees to JSON with Gson and hands the string to the dialog's
 * showCharges.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson

class ShowChargesHandler(
    private val dialog: CreateQuicklyTaskDialog
) : (List<EmployeeItem>) -> Unit {
    override fun invoke(it: List<EmployeeItem>) {
        dialog.showCharges(Gson().toJson(it))
    }
}
