/*
 * Requests a page of alignment invitations for a small cycle and publishes it on inviteAlignList,
 * using the same success, token-error and error branching as the other loaders.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetInviteAlignList(
    private val smallCycleId: String,
    private val pageNum: Int,
    private val pageSize: Int?,
    private val vm: OkrVm
) {

    suspend fun run() {
        // Paging values are sent as strings, so pageNum 3 becomes "3", and a null pageSize stays
        // null rather than "null" because of the safe call.
        val result = httpManager.service
            .getInviteAlignList(smallCycleId, pageNum.toString(), pageSize?.toString())
        if (result.isSuccess) {
            result.data?.let {
                vm.inviteAlignList.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }
    }


}
