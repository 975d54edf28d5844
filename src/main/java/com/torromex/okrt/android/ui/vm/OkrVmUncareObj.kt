/*
 * Removes a care link on the service by sending userId and objId, with objId placed in the model's
 * businessId field.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CareObjModel

suspend fun OkrVm.uncareObjRequest(userId: String, objId: String) {
    val modification =
        httpManager.service.uncareObj(CareObjModel(userId = userId, businessId = objId))
    // Success sets uncareSucc to true; any other result becomes an error in state.
    when {
        modification.isSuccess() -> {
            uncareSucc.value = true
        }
        modification.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(modification.status, modification.message)
    }
}
