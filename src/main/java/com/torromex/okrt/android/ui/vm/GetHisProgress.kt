/*
 * Loads the progress history for one key result of an objective into hisProgressList, or signals a
 * token or general error through the shared state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetHisProgress(
    private val objId: String,
    private val krId: String,
    private val vm: OkrVm
) {

    suspend fun run() {
        val result = httpManager.service
            .getHisProgress(objId, krId)
        if (result.isSuccess) {
            result.data?.let {
                vm.hisProgressList.value = it
            }
        } else if (result.isTokenError) {
            // Token errors carry no status or message into the state, unlike the general error
            // below.
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }
    }



}
