/*
 * Loads and posts comments on an objective and reports the results to observers through LiveData.
 * Each call launches a coroutine in viewModelScope and awaits the shared HTTP service. On success,
 * results go to commentPojos or addSucc. On failure, both calls post an ApiState error to the same
 * state field, so one observer sees errors from either request.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.ui.main.okr.details.body.SendDetailCommentPojo
import com.torromex.okrt.android.ui.main.okr.details.pojo.DetailCommentPojo
import kotlinx.coroutines.launch

class ObjCommentVm : BaseViewModel() {

    val state = MutableLiveData<ApiState.State>()
    val commentPojos = MutableLiveData<DetailCommentPojo>()
    val addSucc = MutableLiveData<Boolean>()

    // 获取OBJ相关评论列表
    fun getComments(objId: String, pageNum: String, pageSize: String) {
        viewModelScope.launch {
            // pageNum and pageSize are parsed with toInt. A non-numeric string throws
            // NumberFormatException inside the coroutine, before any request is sent.
            val pojo = httpManager.service.getObjCommentList(objId, 2, pageNum.toInt(), pageSize.toInt())
            if (pojo.isSuccess()){
                // If a successful response carries null data, commentPojos is left unchanged.
                pojo.data?.run {
                    commentPojos.value = DetailCommentPojo(total, rows)
                }
            }
            else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 添加OBJ评论回复
    fun addObjComment(objId: String, commentPojo: SendDetailCommentPojo){
        viewModelScope.launch {
            val pojo = httpManager.service.commentObj(ObjCommentRequestModel(objId, commentPojo.type, commentPojo.objComment, commentPojo.collaboratorStr, commentPojo.parentId))
            if (pojo.isSuccess()) {
                // Only true is ever posted here, so observers treat each emission as one more
                // successful post.
                addSucc.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
