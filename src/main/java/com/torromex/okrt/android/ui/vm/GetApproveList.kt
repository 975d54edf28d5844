/*
 * Loads one page of objectives awaiting approval for a role and stores it in the view model's list
 * model, while failures go to the shared state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetApproveList(
    private val pageNum: Int,
    private val roleType: Int,
    private val vm: OkrVm
) {


    suspend fun run() {

        // The second argument is fixed at 20 for every page requested.
        val result = httpManager.service
            .getObjectivesApproveList(pageNum, 20, roleType)
        if (result.isSuccess) {
            result.data?.let {
                vm.approveListModel.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }

    }
}
