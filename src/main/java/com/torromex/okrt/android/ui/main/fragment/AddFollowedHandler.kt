/*
 * Turns a picked list of employees into follow records keyed by employee id and hands them to the
 * fragment's task view model in one call.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.pojo.AddTaskFollowedModel
import com.torromex.okrt.android.pojo.EmployeeItem

import java.util.ArrayList

class AddFollowedHandler(
    private val fragment: WorkingFragment
) : (List<EmployeeItem>?) -> Unit {
    override fun invoke(list: List<EmployeeItem>?) {
        // A null or empty pick does nothing, so an empty follow list is never sent.
        if (list != null && list.isNotEmpty()) {
            val followList: MutableList<AddTaskFollowedModel> = ArrayList()
            for (i in list.indices) {
                followList.add(AddTaskFollowedModel(list[i].id))
            }
            fragment.taskVM.addFollowList(followList)
        }
    }
}
