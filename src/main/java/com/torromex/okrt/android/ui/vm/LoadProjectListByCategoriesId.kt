/*
 * Fetches projects for a category with the given sort and optional name filter, storing a non-null
 * result in projectPersonalList or reporting failure through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjectListByCategoriesId(
    categoriesId: String,
    sort: String,
    name: String?
) {
    // A null name is passed on as is.
    val response = httpManager.service.getProjectListByCategoriesId(categoriesId, sort, name)

    when {
        response.isSuccess() -> response.data?.let {
            this.projectPersonalList.value = it
        }
        response.isTokenError() ->
            this.state.value = ApiState.tokenError()
        else ->
            this.state.value = ApiState.error(response.status, response.message)
    }
}
