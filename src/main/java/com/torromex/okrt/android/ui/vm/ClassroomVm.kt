/*
 * Fetches classroom data, comments, dictionaries, play info and order details through
 * httpManager.service, and submits comments, watch time and new orders, each call in its own
 * coroutine on viewModelScope. Each method checks the response in the same order: success first,
 * then token error, then any other failure. On success the non-null data goes to that method's own
 * LiveData field. Both kinds of failure go to the shared state field, so one observer of state
 * sees errors from every call. No method here reads another's result.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ClassroomComment
import com.torromex.okrt.android.pojo.ClassroomModel
import com.torromex.okrt.android.pojo.CoursePlayInfo
import com.torromex.okrt.android.pojo.CoursePlayModel
import com.torromex.okrt.android.pojo.CreateOrderNo
import com.torromex.okrt.android.pojo.Dictionary
import com.torromex.okrt.android.pojo.GotoCommentModel
import com.torromex.okrt.android.pojo.OrderNoModel
import com.torromex.okrt.android.pojo.OrderNoStatus
import com.torromex.okrt.android.pojo.UploadHistoryTimeModel
import kotlinx.coroutines.launch

class ClassroomVm : BaseViewModel() {

    /**
     * Observers attach to the LiveData instance, so giving this var a new instance would leave
     * existing observers on the old one.
     */
    var state = MutableLiveData<ApiState.State>()

    /**
     * Only courseCommentCommit sets this, and only ever to true.
     */
    val commitSucc = MutableLiveData<Boolean>()
    val classroomModel = MutableLiveData<ClassroomModel>()
    val commentList = MutableLiveData<ClassroomComment>()
    val dictionaryList = MutableLiveData<List<Dictionary>>()

    val playModel = MutableLiveData<CoursePlayInfo>()
    val orderModel = MutableLiveData<OrderNoModel>()
    val orderStatus = MutableLiveData<OrderNoStatus>()

    fun getSourceClassroom() {
        // viewModelScope runs on the main dispatcher, which is why the branches below can assign
        // LiveData.value directly rather than using postValue.
        viewModelScope.launch {
            val sourceClassroom = httpManager.service.getSourceClassroom()
            if (sourceClassroom.isSuccess()) {
                // A successful response with null data changes nothing: this field keeps its old
                // value and state is not set, so no observer is notified.
                sourceClassroom.getData()?.let {
                    classroomModel.value = it
                }
            } else if (sourceClassroom.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    sourceClassroom.status,
                    sourceClassroom.message
                )
            }
        }
    }

    fun getCommentList(pageNum:Int,categoryKeys: String) {
        viewModelScope.launch {
            // The page size is fixed at 20. Each page replaces commentList's value rather than
            // adding to it, so a caller must gather the pages itself.
            val courseCommentList = httpManager.service.getCourseCommentList(pageNum,20,categoryKeys)
            if (courseCommentList.isSuccess()) {
                courseCommentList.getData()?.let {
                    commentList.value = it
                }
            } else if (courseCommentList.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    courseCommentList.status,
                    courseCommentList.message
                )
            }
        }
    }


    // Named apart from the dictionaryList getter to avoid a JVM signature clash
    fun loadDictionaryList() {
        viewModelScope.launch {
            val dictionaryList = httpManager.service.getDictionaryList()
            if (dictionaryList.isSuccess()) {
                dictionaryList.getData()?.let {
                    // The qualifier is needed because the local val dictionaryList hides the
                    // property of the same name, and that local response has no value to set.
                    this@ClassroomVm.dictionaryList.value = it
                }
            } else if (dictionaryList.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    dictionaryList.status,
                    dictionaryList.message
                )
            }
        }
    }
    fun getCoursePlay(coursePlayModel: CoursePlayModel) {
        viewModelScope.launch {
            val playCourse = httpManager.service.getCoursePlay(coursePlayModel)
            if (playCourse.isSuccess()) {
                playCourse.getData()?.let {
                    this@ClassroomVm.playModel.value = it
                }
            } else if (playCourse.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    playCourse.status,
                    playCourse.message
                )
            }
        }
    }
    fun courseCommentCommit(gotoCommentModel: GotoCommentModel) {
        viewModelScope.launch {
            val courseCommentCommit = httpManager.service.gotoCommentCommit(gotoCommentModel)
            if (courseCommentCommit.isSuccess()) {
                // The response data is not read here. Each successful commit sets true again, and
                // LiveData sends this to active observers even though the value is the same.
                commitSucc.value = true
            } else if (courseCommentCommit.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    courseCommentCommit.status,
                    courseCommentCommit.message
                )
            }
        }
    }

    fun uploadHistoryTime(uploadHistoryTimeModel: UploadHistoryTimeModel) {
        viewModelScope.launch {
            val uploadHistoryTime = httpManager.service.uploadHistoryTime(uploadHistoryTimeModel)
            // The success branch is empty, so a successful upload tells no observer. Only failures
            // show up, through state.
            if (uploadHistoryTime.isSuccess()) {
            } else if (uploadHistoryTime.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    uploadHistoryTime.status,
                    uploadHistoryTime.message
                )
            }
        }
    }

    fun getOrderNo(createOrderNo:CreateOrderNo){
        viewModelScope.launch {
            val orderNoResponse = httpManager.service.createOrderNo(createOrderNo)
            if (orderNoResponse.isSuccess()) {
                orderNoResponse.getData()?.let {
                    // orderModel holds the response to createOrderNo. A caller can then pass an
                    // order number from it to getPayStatus.
                    orderModel.value = it
                }
            } else if (orderNoResponse.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(
                    orderNoResponse.status,
                    orderNoResponse.message
                )
            }
        }
    }

    fun getPayStatus(orderNo:String){
        viewModelScope.launch {
            // Despite its name, this local holds the order status response for orderNo, not a new
            // order.
            val createOrderNo = httpManager.service.getOrderStatus(orderNo)
            if (createOrderNo.isSuccess()) {
                createOrderNo.getData()?.let {
                    orderStatus.value = it
                }
            } else if (createOrderNo.isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                // As in the other methods, the server's status and message go into the error state
                // unchanged, for the observer to show or handle.
                state.value = ApiState.error(
                    createOrderNo.status,
                    createOrderNo.message
                )
            }
        }
    }

}
