/*
 * Loads template details for the given summary and template ids into mouldDetailsModel, or reports
 * failure through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestConclusionModuleDetails(summarizeId: String?, templateId: String?){
    val response=httpManager.service.getConclusionModuleDetails(summarizeId, templateId)
    if (response.isSuccess){
        // Success with null data changes nothing, so observers keep the earlier value.
        response.data?.let {
            mouldDetailsModel.value=it
        }
    } else{
        if (response.isTokenError) state.value=ApiState.tokenError()
        else state.value=ApiState.error(response.status,response.message)
    }
}
