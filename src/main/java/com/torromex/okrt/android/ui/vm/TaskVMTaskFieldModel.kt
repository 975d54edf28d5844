/*
 * Fetches the task field dictionary for a type and stores it in taskFieldDictionary, while
 * failures become a token-error or generic error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 任务字段字典
 */
suspend fun TaskVM.getTaskFieldModelRequest(type : Int){
    // The Int type goes out as text, so 3 is sent as "3".
    val pojo = httpManager.service
        .getTaskField(type.toString())
    when(pojo.isSuccess) {
        true -> { pojo.data?.let { taskFieldDictionary.value = it }}
        else -> {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
