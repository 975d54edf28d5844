/*
 * Fetches approval details for one objective id and publishes them on the shared OkrVm, or reports
 * a token or general error through its state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetApprovalDetails(private val objId: String, private val vm: OkrVm) {

    suspend fun run() {
        val result = httpManager.service
            .getApprovalDetails("1", objId)
        if (result.isSuccess) {
            // A successful response with null data leaves both the model and the state untouched.
            result.data?.let {
                vm.approveDetailsModel.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }
    }


}
