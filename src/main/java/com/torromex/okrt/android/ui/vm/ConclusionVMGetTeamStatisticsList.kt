/*
 * Loads one page of team statistics into teamStatisticsInfo, reporting failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestTeamStatisticsList(pageNum:Int){
    // Page size is fixed at 20; callers pass only the page number.
    val response=httpManager.service.getTeamStatisticsList(pageNum, 20)
    if (response.isSuccess){
        response.data?.let {
            teamStatisticsInfo.value=it
        }
    }else{
        if (response.isTokenError) state.value=ApiState.tokenError()
        else state.value=ApiState.error(response.status,response.message)
    }
}
