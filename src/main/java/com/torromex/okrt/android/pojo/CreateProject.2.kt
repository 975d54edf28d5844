package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CreateProject

internal suspend fun ProjectVM.createProject(model: CreateProject) {
    val pojo = httpManager.service.createProject(model)

    if (pojo.isSuccess()) {
        // As in the modelId overload, a success without data leaves createProjectResponse and
        // state unchanged.
        pojo.data?.let {
            createProjectResponse.value = it
        }
    }else{
        if (pojo.isTokenError()){
            state.value = ApiState.tokenError()
        }else{
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
