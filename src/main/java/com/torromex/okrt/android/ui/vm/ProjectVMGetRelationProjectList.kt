/*
 * Fetches the projects related to a category id into relationProjectListModel. A token error or
 * any other failure is reported through state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * Because this is a suspend function, callers must run it inside a coroutine, for example one in
 * the view model's scope.
 */
internal suspend fun ProjectVM.runGetRelationProjectList(categoriesId: String) {
    val response = httpManager.service.getRelationProjectList(categoriesId)
    if (response.isSuccess()) {
        response.data?.let { relationProjectListModel.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
