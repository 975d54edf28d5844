/*
 * Loads the key result distribution for an id into keyResultsDistribution, or sets state on
 * failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.getKeyResultsDistributionRequest(id: String) {
    httpManager.service.getKeyResultsDistribution(id).run {
        if (this.isSuccess) {
            this.data?.let { keyResultsDistribution.value = it }
        } else if (this.isTokenError) {
            // A token error is reported without the server status and message.
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
