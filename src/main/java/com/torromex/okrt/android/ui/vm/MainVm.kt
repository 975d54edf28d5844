/*
 * Runs this screen's server requests through httpManager.service, each in its own coroutine on
 * viewModelScope, and publishes every outcome to LiveData fields the UI observes. Most methods
 * follow one pattern: on success, non-null data goes to a LiveData specific to that method. On
 * failure, a token error becomes ApiState.tokenError() and any other failure becomes
 * ApiState.error(status, message), both in the shared state field. Some fields are written by
 * several methods, so observers receive the same kind of signal from different requests.
 * Coroutines launched on viewModelScope are cancelled when the ViewModel is cleared, so late
 * replies are dropped.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.BottomMenu
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.pojo.JoinCompanyRequestModel
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.OkrWriteRuleModel
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.SaveSatisfactionModel
import com.torromex.okrt.android.pojo.TargetAddSeeLocal
import com.torromex.okrt.android.pojo.TargetSeeLocalReturnDatta
import com.torromex.okrt.android.pojo.VersionExpiredInfo
import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.sp.OkrCommonSp
import kotlinx.coroutines.launch

class MainVm : BaseViewModel() {

    /**
     * Shared error and status channel written by nearly every method; getUserData also uses it to
     * emit HIDE_COMMIT on success.
     */
    val state = MutableLiveData<ApiState.State>()
    /**
     * Set to true by updateMenuList, joinCompany and updateToken alike; the value is always true,
     * so an observer only learns that one of them succeeded.
     */
    val updateSucc = MutableLiveData<Boolean>()
    val updateCompany = MutableLiveData<Boolean>()
    /**
     * Set to true when the menu request returns null data or fails without a token error, and also
     * when quitCompany fails without a token error.
     */
    val bottomMenuNoValue = MutableLiveData<Boolean>()
    val bottomMenuList = MutableLiveData<List<BottomMenu>>()

    val mainCycle = MutableLiveData<List<MainBigCyclerDataBean>>()

    val okrWriteRule = MutableLiveData<List<OkrWriteRuleModel>>()
    val satisfactionDicModelList = MutableLiveData<List<SatisfactionDicModel>>()
    val saveSatisfactionModel = MutableLiveData<SaveSatisfactionModel>()

    /**
     * Becomes true only after quitCompany succeeds; failures never write false here.
     */
    var loginOutCompany = MutableLiveData<Boolean>()
    /**
     * Written only on the failure path of getUrlDetails, when the failed reply still carries data.
     */
    var interUserInfo = MutableLiveData<InterUserInfo>()
    /**
     * Written on the success path of getUrlDetails, even when the reply's data is null.
     */
    var interUserInfo1 = MutableLiveData<InterUserInfo>()
    val count = MutableLiveData<Int>()

    val userPojo = MutableLiveData<DefaultCompanyInfo>()

    val versionInfoModel = MutableLiveData<VersionInfoModel>()
    val versionExpiredInfo = MutableLiveData<VersionExpiredInfo>()
    val targetWhoSeeme = MutableLiveData<TargetSeeLocalReturnDatta>()

    /**
     * Requests the OKR writing rules with the fixed argument "-1" and posts them to okrWriteRule
     * when present.
     */
    fun getOkrRule() {
        viewModelScope.launch {
            val pojo = httpManager.service.getOkrRule("-1");
            if (pojo.isSuccess) {
                pojo.data?.let {
                    okrWriteRule.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }
    /**
     * Has no failure branch: an unsuccessful reply changes neither versionExpiredInfo nor state,
     * so observers see nothing.
     */
    fun getVersionExpiredInfo_2(){
        viewModelScope.launch {
            val pojo = httpManager.service.getVersionExpiredInfo();
            if (pojo.isSuccess) {
                pojo.data?.let {
                    versionExpiredInfo.value = it
                }
            }
        }

    }
    /**
     * Posts loginOutCompany on success; the failure path mirrors the other methods but also flags
     * bottomMenuNoValue.
     */
    fun quitCompany(bean: QuitCompanyData){
        viewModelScope.launch {
            val pojo = httpManager.service.quitCompany(bean)
            if (pojo.isSuccess) {
                loginOutCompany.value = true
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    // Flagged before state, so bottomMenuNoValue observers are notified before the
                    // error is.
                    bottomMenuNoValue.value = true
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }

        }
    }
    /**
     * Loads the bottom menu for companyId; either bottomMenuList or bottomMenuNoValue changes on
     * success, never both.
     */
    fun getMenuList(companyId: String) {

        viewModelScope.launch {
            val pojo = httpManager.service.getMenuList(companyId);
            if (pojo.isSuccess) {
                // A successful reply with null data is treated as an empty menu rather than an
                // error.
                when (pojo.data) {
                    null -> {
                        bottomMenuNoValue.value = true
                    }

                    else -> {
                        pojo.data?.let {
                            bottomMenuList.value = it
                        }
                    }
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    bottomMenuNoValue.value = true
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Sends the whole edited menu list; success is reported only as true on the shared updateSucc.
     */
    fun updateMenuList(menuList: List<BottomMenu>) {
        viewModelScope.launch {
            val pojo = httpManager.service.updateMenuList(menuList)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Makes id the default company; the reply's data is taken as a new token. updateCompany
     * receives isSwitch, so updateDefaultCompany("a") posts false and updateDefaultCompany("a",
     * true) posts true, and observers are notified either way.
     */
    fun updateDefaultCompany(id: String, isSwitch: Boolean = false) {

        viewModelScope.launch {
            val pojo = httpManager.service.updateDefaultCompany(id)
            if (pojo.isSuccess) {
                // The in-memory application token and the persisted preference get the same value,
                // keeping the two in step.
                MyApplication.getInstance().token = pojo.data
                OkrCommonSp.commonSp.token = pojo.data
                updateCompany.value = isSwitch
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Posts the unread notice count to count; a reply with null data leaves the previous count in
     * place.
     */
    fun getUnreadNoiceNum() {
        viewModelScope.launch {
            val pojo = httpManager.service.getUnreadCount();
            if (pojo.isSuccess) {
                pojo.data?.let {
                    count.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {

                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Fetches the default company info.
     */
    fun getUserData() {
        viewModelScope.launch {
            val pojo = httpManager.service.getDefault();
            if (pojo.isSuccess) {
                pojo.data?.let {
                    userPojo.value = it
                    // HIDE_COMMIT is emitted only when data is non-null, after userPojo has been
                    // posted.
                    state.value = ApiState.State.HIDE_COMMIT
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getCycleInfo() {
        viewModelScope.launch {

            val pojo = httpManager.service.getCycler()
            if (pojo.isSuccess) {
                pojo.data?.let {
                    mainCycle.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Wraps the ids in a JoinCompanyRequestModel. There is no token-error branch, so every
     * failure, token errors included, goes out as ApiState.error.
     */
    fun joinCompany(companyId: List<String>) {
        viewModelScope.launch {
            val model = JoinCompanyRequestModel()
            model.companyIds = companyId
            val pojo = httpManager.service.joinCompany(model)
            if (pojo.isSuccess) {
                updateSucc.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    /**
     * Refreshes the token and stores it in both places, as updateDefaultCompany does. It signals
     * success through updateSucc and, like joinCompany, reports token errors as ordinary errors.
     */
    fun updateToken() {
        viewModelScope.launch {
            val pojo = httpManager.service.refreshToken()
            if (pojo.isSuccess) {
                MyApplication.getInstance().token = pojo.data
                OkrCommonSp.commonSp.token = pojo.data
                updateSucc.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    fun checkUpdate() {
        viewModelScope.launch {
            // Asks for version info with the fixed argument "3" and posts it to versionInfoModel.
            val pojo = httpManager.service.checkUpdate("3")
            if (pojo.isSuccess) {
                pojo.data?.let {
                    versionInfoModel.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }

    }

    fun getSatisfactionDictionary() {
        viewModelScope.launch {
            // Requests the satisfaction dictionary with the fixed argument 2.
            val pojo = httpManager.service.getSatisfactionDictionary(2)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    satisfactionDicModelList.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }

    }

    /**
     * Submits the model and posts the server's returned SaveSatisfactionModel, not the submitted
     * one.
     */
    fun saveSatisfactionModel(model: SaveSatisfactionModel) {
        viewModelScope.launch {
            val pojo = httpManager.service.saveSatisfactionModel(model)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    saveSatisfactionModel.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }

    }

    /**
     * The logged-in query is used only when user equals "user" exactly. Any other string,
     * including "User" or an empty one, selects the unlogged query for the same data.
     */
    fun getUrlDetails(user: String, data: String) {
        viewModelScope.launch {
           val pojo = if ("user" != user) {
                httpManager.service.queryInterverInfoUnLogin(data)
            } else {
                httpManager.service.queryInterverInfo(data)
            }
            if (pojo.isSuccess) {
                interUserInfo1.value = pojo.data
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    // An exception thrown while posting the failure data is printed and does not
                    // stop the error state from being set below.
                    try {
                        if (pojo.data != null)
                        interUserInfo.value = pojo.data
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }

    }

    /**
     * Builds the query parameters as strings before launching. For example, pageNum=1,
     * pageSize=20, dayNum=7 gives {pageNum="1", pageSize="20", objId=objId, dayNum="7"}. The
     * result goes to targetWhoSeeme.
     */
    fun queryLeastWhoSee(
        pageNum: Int,
        pageSize: Int,
        objId: String,
        dayNum: Int
    ) {
        val map = mutableMapOf<String,String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["objId"] = objId
        map["dayNum"] = dayNum.toString()
        viewModelScope.launch {
            val pojo = httpManager.service.queryLeastRecord(map)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    targetWhoSeeme.value = it
                }
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    /**
     * Records a view of a target. Success publishes no LiveData value, so only failures reach
     * observers, through state.
     */
    fun addTargetSeeRecord(
       bean:TargetAddSeeLocal
    ) {
        viewModelScope.launch {
            val pojo = httpManager.service.addTargetSeeLocal(bean)
            if (pojo.isSuccess) {
                pojo.data
            } else {
                if (pojo.isTokenError) {
                    state.value = ApiState.tokenError()
                } else {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }
    


}
