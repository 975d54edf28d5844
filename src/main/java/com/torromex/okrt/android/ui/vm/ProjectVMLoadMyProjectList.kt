/*
 * Loads the project list for a sort key and optional name filter into projectPersonalList,
 * reporting failures via state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadMyProjectList(
    sort: String,
    name: String?
) {

    // A null name is passed through to the service unchanged.
    val r =httpManager.service.getMyProject(sort,name)
    if (r.isSuccess()) r.data?.let { projectPersonalList.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)

}
