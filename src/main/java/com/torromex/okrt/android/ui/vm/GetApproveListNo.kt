/*
 * Requests approval-list data for an optional business type and places it in approveListNoModel,
 * routing token and other failures to the view model's state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetApproveListNo(
    private val businessType: String?,
    private val vm: OkrVm
) {

    suspend fun run() {
        // A null businessType is passed on unchanged.
        val result = httpManager.service
            .getApproveListNo(businessType)
        if (result.isSuccess) {
            result.data?.let {
                vm.approveListNoModel.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }
    }

}
