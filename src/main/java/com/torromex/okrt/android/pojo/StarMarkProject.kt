/*
 * Builds the star-mark request body and sends it from a ProjectVM suspend extension, so it must
 * run in a coroutine. On success it posts the mark and position to starPosi, then a message to
 * state. Failures update state only, with token errors handled apart from other errors.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.ui.vm.ProjectVM

data class StarMarkProject(
    var id: String? = null, var starMark: String? = null
)

suspend fun ProjectVM.starMarkProjectRequest(projectId:String, starMark:Int, posi:Int?) {
    val starMarkSet = httpManager.service.starMarkProject(
        StarMarkProject(
            projectId,
            starMark.toString()
        )
    )
    if (starMarkSet.isSuccess()) { //请求成功

        // A null posi falls back to position 0.
        starPosi.value = UpdateTaskStatusResult(starMark,posi?:0)
        state.value = ApiState.error(starMarkSet.status, if (starMark==1)"星标成功" else "取消星标成功")
    } else when {
        starMarkSet.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(starMarkSet.status, starMarkSet.message)
        }
    }
}
