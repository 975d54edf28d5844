/*
 * Fetches parent alignment data for a business id and type and sets it on fatherInvtationpojo,
 * while errors replace the view model's state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetFatherAlign(
    private val businessId: String,
    private val type: Int,
    private val vm: OkrVm
) {

    suspend fun run() {

        val result = httpManager.service
            .getFatherAlign(businessId, type)
        if (result.isSuccess) {
            // Null data on success changes nothing, so the model keeps its previous value.
            result.data?.let {
                vm.fatherInvtationpojo.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }

    }
}
