/*
 * Fetches starred projects with the given sort and optional name filter into starProjectList;
 * failures are published through state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

suspend fun ProjectVM.runGetStarProjectList(sort: String, name: String?) {
    val starProjects = httpManager.service.getStarProjectList(sort, name)
    if (starProjects.isSuccess()) {
        val data=starProjects.data
        // A successful reply with null data leaves starProjectList at its previous value and sets
        // no state.
        if(data!=null)starProjectList.value = data
    } else when {
        starProjects.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(starProjects.status, starProjects.message)
        }
    }
}
