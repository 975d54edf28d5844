/*
 * Sends notice requests to the server and hands each result to the screen through LiveData fields.
 * Each public method starts one coroutine that makes a single service call. On success it posts
 * the returned data or a true flag. A token failure or other failure instead goes into the shared
 * state field. Only the list and unread-count calls post loading states around their request.
 */
package com.torromex.okrt.android.ui.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.pojo.NoticeItemModel
import kotlinx.coroutines.launch

class NoticeVM : BaseViewModel() {

    /**
     * Holds only the page from the latest fetch, and each successful fetch replaces it rather than
     * appending to it.
     */
    val noticeList = MutableLiveData<NoticeItemModel>()

    /**
     * All seven requests write here, so an observer sees the outcome of whichever call finished
     * last.
     */
    var state = MutableLiveData<ApiState.State>()

    val isReaded = MutableLiveData<Boolean>()

    val infoModel = MutableLiveData<InvitaionAlignModel>()

    //删除成功
    val deleSucc = MutableLiveData<Boolean>()

    val count = MutableLiveData<Int>()


    //获取通知列表
    fun getNoticeList(status: String, pageNum: String) {
        // viewModelScope runs on the main dispatcher, which allows the direct value assignments
        // below, and it cancels the request when the view model is cleared.
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getNotifyList(status, pageNum)
            // Loading is hidden before the result is checked, so it also ends on a token error or
            // any other error.
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // A success with null data leaves the previous list in place.
                pojo.data?.let { noticeList.value = it }
            } else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                Log.i("lisi", "getNoticeList: ${pojo.status}")
                // The status text is parsed to an Int, so "500" is posted as code 500.
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }

    //获取未读通知数量
    fun getUnreadNoiceNum() {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getUnreadCount()
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                pojo.data?.let { count.value = it }
            } else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }

    //查询邀请对齐信息
    fun checkInviteAlignInfo(objId: String, type: Int) {
        viewModelScope.launch {
            // The type is sent as text, so 2 becomes "2", and no loading state is posted for this
            // call.
            val pojo = httpManager.service.checkInviteAlignInfo(objId, type.toString())
            if (pojo.isSuccess()) {
                pojo.data?.let { infoModel.value = it }
            } else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }


    //阅读一条通知
    fun setNoticeReaded(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.setNoticeReaded(id)
            // Every success posts true again, and LiveData still notifies observers even though
            // the value is unchanged.
            if (pojo.isSuccess()) isReaded.value = true
            else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }


    //删除一条通知
    fun deleNotice(id: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.deleNotice(id)
            if (pojo.isSuccess()) deleSucc.value = true
            else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }



    //全部设为已读
    fun setAllRead() {
        viewModelScope.launch {
            val pojo = httpManager.service.setAllReaded()
            // Three methods share deleSucc: deleNotice, setAllRead and deleteReaded. An observer
            // cannot tell from the value alone which of them succeeded.
            if (pojo.isSuccess()) deleSucc.value = true
            else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }

    //删除所有已读
    fun deleteReaded() {
        viewModelScope.launch {
            val pojo = httpManager.service.deleteReaded()
            if (pojo.isSuccess()) deleSucc.value = true
            else if (pojo.isTokenError()) state.value = ApiState.tokenError()
            else {
                state.value = ApiState.error(pojo.status.toInt(), pojo.message)
            }
        }
    }


}
