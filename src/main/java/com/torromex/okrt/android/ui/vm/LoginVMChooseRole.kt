/*
 * Selects a role by id, passing the id both directly and through generateRequestBody(id), and sets
 * choseRole to true on success.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun LoginVM.chooseRoleRequest(id: String){
    val result = httpManager.service.chooseRole(id,generateRequestBody(id))
    if (result.isSuccess){
        choseRole.value = true
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
