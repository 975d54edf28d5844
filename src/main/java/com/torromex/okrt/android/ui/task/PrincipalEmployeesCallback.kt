/*
 * Passes the chosen principal employees to the dialog as a JSON string; an empty selection reaches
 * showPrincipal as null rather than as an empty JSON array.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson

internal class PrincipalEmployeesCallback(
        private val dialog: CreateQuicklyTaskDialog
) : (List<EmployeeItem>) -> Unit {
    override fun invoke(it: List<EmployeeItem>) {
        if (it.isEmpty()) {
            dialog.showPrincipal(null)
        } else {
            dialog.showPrincipal(Gson().toJson(it))
        }
    }
}
