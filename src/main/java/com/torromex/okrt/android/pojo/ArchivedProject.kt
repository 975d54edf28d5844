/*
 * Archives one project by id on the server, then records the outcome on ProjectVM: the list
 * position and a success flag on success, otherwise a token-error or error state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

internal suspend fun ProjectVM.runArchivedProject(id: String, posi: Int?) {
    val pojo = httpManager.service.archivedProject(id)
    if (pojo.isSuccess()) {
        // A null posi is stored as 0.
        removePosi.value = posi ?: 0
        updateSucc.value = true
        state.value = ApiState.error(pojo.status, "项目归档成功")
    } else {
        if (pojo.isTokenError()) {
            state.value = ApiState.tokenError()
        }else{
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
