/*
 * Fetches team statistics for one id over a start and end time into teamStatisticsDetail, or sets
 * state to a token or general error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestTeamStatisticsDetail(id:String,startTime:String,endTime:String){
    val response=httpManager.service.getTeamStatisticsDetail(id, startTime, endTime)
    if (response.isSuccess){
        response.data?.let {
            teamStatisticsDetail.value=it
        }
    }else {
        if (response.isTokenError) state.value=ApiState.tokenError()
        else state.value=ApiState.error(response.status,response.message)
    }
}
