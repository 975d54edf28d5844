/*
 * Commits a process for the given id, passing the id the same two ways as chooseRoleRequest, and
 * stores the returned data in roleChoseResult.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun LoginVM.commitProcessRequest(id: String) {
    val result = httpManager.service.commitProcess(id,generateRequestBody(id))
    if (result.isSuccess){
        result.data?.let {
            roleChoseResult.value = it
        }
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
