/*
 * Holds the view model for sending an SMS code and then changing the user's phone number or email.
 * Each method launches its request in viewModelScope, so the request is cancelled when the view
 * model is cleared. Success sets a Boolean LiveData that observers watch, and failure sets an
 * ApiState error on state. updatePhone and updateEmail share updateSucc, so that flag alone does
 * not show which update succeeded.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateEmail
import com.torromex.okrt.android.pojo.UpdatePhone
import com.torromex.okrt.android.pojo.UserNameAndType

import kotlinx.coroutines.launch

class PhoneCodeVM : BaseViewModel() {
    /**
     * Carries the errors from all three requests, and token errors get no special case here.
     */
    val state = MutableLiveData<ApiState.State>()
    val senducces = MutableLiveData<Boolean>()
    val updateSucc = MutableLiveData<Boolean>()
    /**
     * Sends an SMS code to phone and passes type on unchanged; senducces becomes true only on
     * success.
     */
    fun getPhoneCode(phone: String, type: Int) {
        viewModelScope.launch {
            val pojo = httpManager.service.sendSms(UserNameAndType(phone, type))
            if (pojo.isSuccess()) {
                senducces.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * 修改手机
     */
    fun updatePhone(phone: String, code: String) {
        viewModelScope.launch {
            val ubdateRequst = UpdatePhone()
            ubdateRequst.mobile = phone
            ubdateRequst.code = code
            val pojo = httpManager.service.updatePhone(ubdateRequst)
            if (pojo.isSuccess()) {
                updateSucc.value=true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * 修改邮箱
     */
    fun updateEmail(phone: String) {
        // Despite its name, phone carries the email address that is sent.
        viewModelScope.launch {
            val ubdateRequst = UpdateEmail()
            ubdateRequst.email = phone
            val pojo = httpManager.service.updateEmail(ubdateRequst)
            if (pojo.isSuccess()) {
                updateSucc.value=true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
