/*
 * Fetches the administrator list for companyId and stores it in adminsList on success; failures
 * are reported through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 获取公司管理员列表
 */
internal suspend fun OkrVm.getAdminsRequest(companyId: String?) {
    // companyId may be null and is passed on unchecked.
    val pojo = httpManager.service.getAdmins(companyId)
    if (pojo.isSuccess) {
        val data = pojo.data
        if (data != null) {
            adminsList.value = data
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
