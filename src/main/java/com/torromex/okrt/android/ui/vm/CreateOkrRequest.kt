/*
 * Posts the target to the create-OKR call, publishing returned data to okrIdInfo on success and
 * failures to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo

/**
 * 创建OKR
 */
internal suspend fun OkrVm.createOkrRequest(addTargetPojo: AddTargetPojo) {
    val pojo = httpManager.service.createOkr(addTargetPojo)
    if (pojo.isSuccess) {
        val data = pojo.data
        // A success with null data updates neither okrIdInfo nor state.
        if (data != null) {
            okrIdInfo.value = data
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
