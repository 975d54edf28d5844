/*
 * Runs the account actions behind a user screen, such as profile, password and avatar updates,
 * logout, city lookup and version check. Each method starts a coroutine in viewModelScope and
 * calls httpManager.service. On success it posts either the returned data or true to a LiveData
 * field. On failure it posts an ApiState error to the shared state field. Five update methods
 * share updateSucc, so its value alone does not say which update finished.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ProvideData
import com.torromex.okrt.android.pojo.UpdatePwd
import com.torromex.okrt.android.pojo.UpdatePwdDefault
import com.torromex.okrt.android.pojo.UpdateUserInfo
import com.torromex.okrt.android.pojo.UpdateUsername
import com.torromex.okrt.android.pojo.UserInfoModel
import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.sp.OkrCommonSp

import java.io.File
import java.util.Date

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoVM : BaseViewModel() {

    /**
     * Failures from every method land here, and a later failure replaces an earlier one before
     * observers read it.
     */
    val state = MutableLiveData<ApiState.State>()
    val userInfoModel = MutableLiveData<UserInfoModel>()
    /**
     * Only set to true in the shown code, never reset to false, by the username, both password,
     * user info and avatar updates.
     */
    val updateSucc = MutableLiveData<Boolean>()
    val loginoutSucc = MutableLiveData<Boolean>()
    val cityData = MutableLiveData<List<ProvideData>>()
    val versionInfoModel = MutableLiveData<VersionInfoModel>()

    fun checkUpdate() {
        viewModelScope.launch {
            // The argument is a fixed string passed as is.
            val basicInfo = httpManager.service.checkUpdate("3")
            if (basicInfo.isSuccess()) {
                val data = basicInfo.data
                // If a successful response has null data, versionInfoModel keeps its old value and
                // observers are not notified.
                if (data != null) {
                    versionInfoModel.value = data
                }
            } else {
                // Only this method separates token errors. Every other method reports them as a
                // plain error with status and message.
                if (basicInfo.isTokenError()) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(basicInfo.status, basicInfo.message)
                }
            }
        }
    }


    fun getUserInfo() {
        viewModelScope.launch {
            val basicInfo = httpManager.service.getInfo()
            if (basicInfo.isSuccess()) {
                val data = basicInfo.data
                if (data != null) {
                    userInfoModel.value = data
                }
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

    fun updateUsername(username: String) {
        viewModelScope.launch {
            val usernameModel = UpdateUsername()
            usernameModel.name = username
            val basicInfo = httpManager.service.updateUsername(usernameModel)
            if (basicInfo.isSuccess()) {
                updateSucc.value = true
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }


    fun loginout() {

        viewModelScope.launch {
            // Only logout catches exceptions. A thrown exception is printed and posted as an
            // error state, not to loginoutSucc, whose observers take any value as success.
            try {
                val basicInfo = httpManager.service.loginout()
                if (basicInfo.isSuccess()) {
                    loginoutSucc.value = true
                    // These resets run after loginoutSucc is set. Active observers are notified
                    // inside that setValue call, so they run before lockInfo and freePlan are
                    // cleared.
                    OkrCommonSp.commonSp.lockInfo = 0
                    OkrCommonSp.commonSp.freePlan = 0
                } else {
                    state.value = ApiState.error(basicInfo.status, basicInfo.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                state.value = ApiState.error(message = e.message ?: e.toString())
            }
        }
    }

    /**
     * Both passwords are sent exactly as given, with no local checks.
     */
    fun updatePwd(oldPwd: String,newPwd:String) {
        viewModelScope.launch {
            val pwd = UpdatePwd()
            pwd.oldPass = oldPwd
            pwd.newPass = newPwd
            val basicInfo = httpManager.service.updatePwd(pwd)
            if (basicInfo.isSuccess()) {
                updateSucc.value = true
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

    /**
     * Sends only the new password, with no old password in the request.
     */
    fun updatePwdDefault(newPwd:String) {
        viewModelScope.launch {
            val upd = UpdatePwdDefault()
            upd.newPass = newPwd
            val basicInfo = httpManager.service.updatePwdDefault(upd)
            if (basicInfo.isSuccess()) {
                updateSucc.value = true
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

    fun updateUserInfo(userInfo: UpdateUserInfo) {
        viewModelScope.launch {
            val basicInfo = httpManager.service.updateUserInfo(userInfo)
            if (basicInfo.isSuccess()) {
                updateSucc.value = true
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

    fun updateUserHeadImg(filePath: String) {
        viewModelScope.launch {
            val file = File(filePath)
            // The file is not read here but when the request body is written during the service
            // call. A bad path therefore fails inside that call, and this method does not catch
            // the exception.
            val requestFile =RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            // The part uses the form field "file" and names the upload after the current epoch
            // milliseconds. For example, a time of 1234 gives 1234.jpg.
            val body = MultipartBody.Part.createFormData("file", "${Date().time}.jpg",requestFile)

            val basicInfo = httpManager.service.updateUserHeadImg(body)
            if (basicInfo.isSuccess()) {
                updateSucc.value = true
                // updateSucc is posted first, then a separate coroutine refetches the profile so
                // userInfoModel picks up the new avatar.
                getUserInfo()
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

    fun getCityList() {
        viewModelScope.launch {
            val basicInfo = httpManager.service.getCityList()
            if (basicInfo.isSuccess()) {
                val data = basicInfo.data
                if (data != null) {
                    // The whole list is replaced, and null data on success keeps the previous
                    // list.
                    cityData.value = data
                }
            } else {
                state.value = ApiState.error(basicInfo.status, basicInfo.message)
            }
        }
    }

}
