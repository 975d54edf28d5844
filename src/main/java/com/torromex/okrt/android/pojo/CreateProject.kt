/*
 * Carries a new project's name, share and view settings and member list, sends it through the
 * shared HTTP service, and publishes the reply on ProjectVM.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

data class CreateProject(
        var name: String? = "",
        var isShare: Int? = 0,
        var defaultView: Int? = 0,
        var userList: List<ProjectUser>? = arrayListOf()
)

/**
 * Must run inside a coroutine; a success with null data publishes nothing and leaves state
 * unchanged.
 */
internal suspend fun ProjectVM.runCreateProject(model: CreateProject) {
    val pojo = httpManager.service.createProject(model)

    if (pojo.isSuccess()) {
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
