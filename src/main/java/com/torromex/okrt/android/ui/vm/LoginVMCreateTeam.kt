/*
 * Sends a name, user name and nullable userType to addCompany and stores the returned data in
 * createTeam. If the call succeeds but data is null, nothing changes.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UserNameAndCompany

suspend fun LoginVM.createTeamRequest(name:String,userName: String,userType: String?){
    val result = httpManager.service.addCompany(UserNameAndCompany(name,userName,userType))
    if (result.isSuccess){
        result.data?.let {
            createTeam.value = it
        }
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
