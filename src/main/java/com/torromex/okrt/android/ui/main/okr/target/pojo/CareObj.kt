package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.pojo.CareObjModel

suspend fun OkrVm.careObjRequest(userId: String, objId: String) {
    // The objective id is sent as businessId; success only sets careSucc, and failures go to
    // state.
    val model = CareObjModel(
        userId = userId,
        businessId = objId
    )
    val response = httpManager.service.careObj(model)

    if (response.isSuccess()) {
        careSucc.value = true
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
