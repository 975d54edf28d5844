/*
 * Invites the employees picked in a selection. Anyone already in the details screen's initIds is
 * dropped first. The rest are converted to User objects and sent in one invitation request for the
 * current performance and process.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.pojo.AssessmentInvationUserBean
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.User

//邀请按钮
internal class ActivityAssessmentDetailsInvitePeopleAction(private val details: ActivityAssessmentDetails) :
    (List<EmployeeItem>) -> Unit {
    override fun invoke(it: List<EmployeeItem>) {
        val users = ArrayList<User>()
        val arrayList = ArrayList<EmployeeItem>()
        arrayList.addAll(it)
        // Loops over the original list but removes from the copy, so duplicates in initIds or
        // repeated removals do no harm; only newly picked employees remain.
        for (employeeItem in it) {
            for (s in details.initIds) {
                if (s == (employeeItem.id)) {
                    arrayList.remove(employeeItem)
                }
            }
        }
        for (employeeItem in arrayList) {
            // The second User field is always sent empty.
            val user = User(employeeItem.avatar, "", employeeItem.id, employeeItem.name)
            users.add(user)
        }

        // A missing performanceId or performanceProcessId is sent as an empty string.
        details.assessmentVm.invationUser(
            AssessmentInvationUserBean(
                details.performanceId ?: "",
                details.performanceProcessId
                    ?: "",
                users
            )
        )

    }

}
