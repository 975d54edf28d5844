/*
 * Loads the template list filtered by name and isAdmin into mouldList, setting state on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.getConclusionMouldList(name:String?,isAdmin:Int){
    val response=httpManager.service.getConclusionMouldList(name,isAdmin)
    if (response.isSuccess){
        response.data?.let {
            mouldList.value=it
        }
    }else {
        // Token failures get a separate state from ones carrying the response status and message.
        if (response.isTokenError) state.value=ApiState.tokenError()
        else state.value=ApiState.error(response.status,response.message)
    }
}
