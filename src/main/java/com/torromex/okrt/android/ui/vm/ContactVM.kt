/*
 * Loads and changes contact, department, circle-member, follow and join-request data for the UI
 * through LiveData fields. Every method launches a coroutine in viewModelScope, awaits one
 * httpManager.service call, and then takes one of three branches. On success it posts the returned
 * data, or true for actions with no payload. A token error or any other failure is written to the
 * shared state field instead. No method depends on another having run first, but several methods
 * write the same field, so the most recent call to finish decides what observers see.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DealJoinModel
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.pojo.FollowModel
import com.torromex.okrt.android.pojo.FollowedMembers
import com.torromex.okrt.android.pojo.PendingJoinList
import com.torromex.okrt.android.pojo.UserInfo

import kotlinx.coroutines.launch

/**
 * Coroutines run in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared. Because that scope uses the main dispatcher, setting value directly after each suspend
 * call is allowed.
 */
class ContactVM : BaseViewModel() {

    /**
     * Written by getContactInfo, getPublicContactInfo and getCycleUserInfo, so observers cannot
     * tell which of the three produced the current value.
     */
    val contactsItemModel = MutableLiveData<ContactsItemModel>()
    val pendingJoinList = MutableLiveData<PendingJoinList>()
    val followedMembers = MutableLiveData<List<FollowedMembers>>()
    val departTreeList = MutableLiveData<List<DepartmentTreeModel>>()
    /**
     * Shared by all methods. It receives loading toggles and error results, so an error from one
     * request can replace the loading state of another.
     */
    val state = MutableLiveData<ApiState.State>()
    /**
     * This flag and the three below are only ever set to true in this class. Observers must
     * therefore react to each change rather than compare against an earlier value.
     */
    val follow = MutableLiveData<Boolean>()
    val cancelFollow = MutableLiveData<Boolean>()
    val deleSucc = MutableLiveData<Boolean>()
    val dealSucc = MutableLiveData<Boolean>()
    val employeeList = MutableLiveData<List<EmployeeListItem>>()
    /**
     * Filled by both getDepartTreeV2 and getUserUnderlings, whichever finishes last.
     */
    val underlingsUserList = MutableLiveData<List<UserInfo>>()

    fun getPendingJoinList(pageNum: String) {
        viewModelScope.launch {
            // Only the page number comes from the caller; the first and third arguments are fixed
            // here.
            val pojo = httpManager.service.getPendingJoinList("0", pageNum, "20")
            // When the request succeeds but data is null, nothing is posted and state is left
            // unchanged, so the UI gets no signal at all.
            if (pojo.isSuccess) pojo.data?.let { data -> pendingJoinList.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun dealJoinApply(agree: String, approveId: String) {
        viewModelScope.launch {
            val model = DealJoinModel()
            model.approve = agree
            model.approveId = approveId
            // Approval and its id travel in a DealJoinModel body. Success carries no payload and
            // only raises dealSucc.
            val pojo = httpManager.service.dealJoinApply(model)
            if (pojo.isSuccess) {
                dealSucc.value = true
            } else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getDepartTree(departId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getDepartTree(departId)
            if (pojo.isSuccess) pojo.data?.let { data -> departTreeList.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getDepartTreeV2(departId: String) {
        viewModelScope.launch {
            // Unlike getDepartTree, this version does not post the whole result. It reads only the
            // userInfos list from it.
            val pojo = httpManager.service.getDepartTreeV2(departId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    // A null userInfos is only logged. underlingsUserList keeps its previous value
                    // and no error reaches state.
                    it.userInfos ?: let { LogUtils.e("无数据") }
                    it.userInfos?.let { data -> underlingsUserList.value = data }
                }
            } else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getUserUnderlings(userId: String?, companyId: String?) {
        viewModelScope.launch {
            val pojo = httpManager.service.getUserUnderlings(userId, companyId)
            if (pojo.isSuccess) pojo.data?.let { data -> underlingsUserList.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getContactInfo(groupId: String) {
        viewModelScope.launch {
            // This is the only method that toggles loading. HIDE_LOADING is set before branching,
            // so a token error or failure is written afterwards and replaces it.
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getDepartmentInfo(groupId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess) pojo.data?.let { data -> contactsItemModel.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getPublicContactInfo(groupId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getPublicContactInfo(groupId, "")
            if (pojo.isSuccess) pojo.data?.let { data -> contactsItemModel.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getCycleUserInfo(cycleId: String, username: String, groupId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getCycleUserInfo(cycleId, username, groupId)
            if (pojo.isSuccess) pojo.data?.let { data -> contactsItemModel.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getFollowedUsers(cycleId: String) {
        viewModelScope.launch {
            val pojo = httpManager.service.getFollowedUsers(cycleId)
            if (pojo.isSuccess) pojo.data?.let { data -> followedMembers.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    /**
     * Builds a FollowModel from the circle id and user id and raises follow on success.
     * cancelFollowed below sends the same body shape to a different endpoint.
     */
    fun followCare(cycleId: String, userId: String) {
        viewModelScope.launch {
            val model = FollowModel()
            model.cycleInfoId = cycleId
            model.userId = userId
            val pojo = httpManager.service.followCare(model)
            if (pojo.isSuccess) {
                follow.value = true
            } else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun cancelFollowed(cycleId: String, userId: String) {
        viewModelScope.launch {
            val model = FollowModel()
            model.cycleInfoId = cycleId
            model.userId = userId
            val pojo = httpManager.service.cancelFollowed(model)
            if (pojo.isSuccess) {
                cancelFollow.value = true
            } else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun deleteCycleMember(cycleInfoUserId: String) {
        viewModelScope.launch {
            // On success only the deleSucc flag is raised. Refreshing the member list is left to
            // the observer.
            val pojo = httpManager.service.deleteCycleMember(cycleInfoUserId)
            if (pojo.isSuccess) {
                deleSucc.value = true
            } else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }

    fun getSharerContactInfo(groupId: String) {
        viewModelScope.launch {
            // Calls getCycleUsers even though the method is named for sharer contacts, and posts
            // the result to employeeList.
            val pojo = httpManager.service.getCycleUsers(groupId)
            if (pojo.isSuccess) pojo.data?.let { data -> employeeList.value = data }
            else if (pojo.isTokenError) state.value = ApiState.tokenError()
            else state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
