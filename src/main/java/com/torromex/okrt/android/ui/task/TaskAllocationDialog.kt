package com.torromex.okrt.android.ui.task

import androidx.fragment.app.FragmentManager
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.dialog.ContactDialog

/**
 * 改派: hands the task to another principal. The new principal is picked as a single employee
 * (type 1) in the contact picker, and the chosen list goes to callback.
 */
class TaskAllocationDialog {

    var callback: ((List<EmployeeItem>) -> Unit)? = null

    fun show(manager: FragmentManager) {
        val dialog = ContactDialog.getInstance(1, "")
        dialog.callback = callback
        dialog.show(manager)
    }

    companion object {
        fun getInstance(): TaskAllocationDialog = TaskAllocationDialog()
    }
}
