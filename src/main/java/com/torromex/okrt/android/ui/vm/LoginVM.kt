/*
 * Holds the login, registration and onboarding-guide screen state. Each public method launches a
 * coroutine in viewModelScope and either calls httpManager.service directly or hands off to a
 * request helper. Inline calls follow one pattern: on success the data goes to a MutableLiveData,
 * and sometimes also to a listener interface or to global token storage. A token error or any
 * other failure is posted to the shared state LiveData instead. Screens observe the LiveData
 * fields and may set the nullable listener properties before calling the matching method.
 */
package com.torromex.okrt.android.ui.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApplyCheckHistoryBean
import com.torromex.okrt.android.pojo.CreateTeamResult
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.pojo.LoginGetData
import com.torromex.okrt.android.pojo.PhoneIsRegister
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.pojo.RegisterAndCreateCompany
import com.torromex.okrt.android.pojo.RegisterCompanyResponseModel
import com.torromex.okrt.android.pojo.RoleInfo
import com.torromex.okrt.android.pojo.TargetAndOkr
import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.login.fregment.TargetCreateBean
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every LiveData here is assigned with value rather than postValue. That is valid because
 * viewModelScope runs its coroutines on the main dispatcher, and the results come back there after
 * each suspending service call.
 */
class LoginVM : BaseViewModel() {


    /**
     * Shared failure channel for every inline request in this class: ApiState.tokenError() when
     * the result reports a token error, otherwise ApiState.error carrying the server status and
     * message.
     */
    val  state:MutableLiveData<ApiState.State> = MutableLiveData()
    val isSendSuccess:MutableLiveData<Boolean> = MutableLiveData()//消息验证码回调
    val jumpResult:MutableLiveData<Boolean> = MutableLiveData()//跳过创建流程
    val tokenReturn:MutableLiveData<String> =MutableLiveData()
    val resetReturn:MutableLiveData<String> =MutableLiveData()
    val registerReturn:MutableLiveData<String> =MutableLiveData()
    val interCompanyInfo:MutableLiveData<InverterCompanyInfo> =MutableLiveData()
    val createTeam:MutableLiveData<CreateTeamResult> =MutableLiveData()
    val versionInfoModel:MutableLiveData<VersionInfoModel> =MutableLiveData()
    val changeName:MutableLiveData<Boolean> =MutableLiveData()
    val joinSuccess:MutableLiveData<Boolean> =MutableLiveData()
    val verificationphoneisregister:MutableLiveData<PhoneIsRegister> =MutableLiveData()
    val registerCompanyModel:MutableLiveData<RegisterCompanyResponseModel> =MutableLiveData()
    val defultList:MutableLiveData<DefaultCompanyInfo> =MutableLiveData()
    val applyLists:MutableLiveData<ApplyCheckHistoryBean> =MutableLiveData()
    var interUserInfo:MutableLiveData<InterUserInfo> = MutableLiveData()

    var queryCurrentProcessResult:MutableLiveData<GuideCurrentProcess> = MutableLiveData()//查询当前创建流程返回结果
    /**
     * Optional callback for queryCurrentProcess. When it is null, only queryCurrentProcessResult
     * is updated.
     */
    var queryStepreturn: QuerryDAtaReturn? = null//临时数据

    var roleInfo: MutableLiveData<List<RoleInfo>> = MutableLiveData()
    var choseRole:MutableLiveData<Boolean> = MutableLiveData()
    var choseCycle:MutableLiveData<Boolean> = MutableLiveData()
    var roleChoseResult:MutableLiveData<GuideCurrentProcess> = MutableLiveData()
    var targetandokr:MutableLiveData<TargetAndOkr> = MutableLiveData()

    var addTarget:MutableLiveData<String> = MutableLiveData()
    //切换默认公司
    var changeDefaultCompany:MutableLiveData<String> = MutableLiveData()

    var refreshToken:MutableLiveData<String> = MutableLiveData()
    var loginOutCompany:MutableLiveData<Boolean> = MutableLiveData()

    val loginGetInfo:MutableLiveData<LoginGetData> = MutableLiveData()

    /**
     * Queries version info with the fixed argument "3". If the call succeeds but data is null,
     * versionInfoModel keeps its previous value and no error is posted.
     */
    fun checkUpdate(){
        viewModelScope.launch {
            val result= httpManager.service.checkUpdate("3")
            // isSuccess is checked before isTokenError, so a successful result never reaches the
            // error branches.
            if (result.isSuccess()) {
                result.data?.let { versionInfoModel.value=it }

            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }

    }


    /**
     * 功能：退出登录
     */
    fun loginout(){
        viewModelScope.launch {
            val result= httpManager.service.loginout()
            // On success, nothing is posted to any LiveData. Observers learn of a logout only
            // through side effects or through state on failure.
            if (result.isSuccess()) {
                // The token is cleared both on the application instance and in the persisted
                // OkrCommonSp store, and lockInfo is reset to 0 alongside it.
                MyApplication.getInstance().token=""
                OkrCommonSp.commonSp.token=""
                OkrCommonSp.commonSp.lockInfo=0
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }

    }

    /**
     * The methods below are thin wrappers: each only starts a coroutine for a request routine, so
     * the work is cancelled when the view model is cleared.
     */
    fun sendSms(phone:String,type:Int){
        viewModelScope.launch {
            sendSmsRequest(phone,type)
        }
    }

    fun loginWithIdentify(phone:String,identyfy:String){
        viewModelScope.launch {
            // The helper object receives this view model instance together with the inputs, and
            // its run() is awaited inside the launched coroutine.
            LoginVMLoginWithIdentify(phone,identyfy,this@LoginVM).run()
        }
    }

    fun loginWithPhoneAndPassword(phone:String,password:String){
        viewModelScope.launch {
            loginWithPhoneAndPasswordRequest(phone,password)
        }
    }
    fun verificationPhoneIsRegister(phone:String) {
        viewModelScope.launch {
            verificationPhoneIsRegisterRequest(phone)
        }
    }

    fun registerWithIdentify(phone:String,identyfy:String){
        viewModelScope.launch {
            registerWithIdentifyRequest(phone,identyfy)
        }
    }
    /**
     * The request body is filled on the calling thread before the coroutine starts. Note that
     * phone is stored as username and the verification text as identifying.
     */
    fun registerNameCompany(phone:String,identifying:String,name:String,extend:String, code:String){
        val params = RegisterAndCreateCompany()
        params.code=code
        params.name=name
        params.extend=extend
        params.username=phone
        params.identifying=identifying
        viewModelScope.launch {
            registerNameCompanyRequest(params)
        }
    }

    fun loginInInvited(phone: String, code: String, identyfy: String, name: String) {
        viewModelScope.launch {
            LoginVMLoginInInvited(phone, code, identyfy, name, this@LoginVM).run()
        }
    }

    fun resetPassword(phone: String,identyfy: String){
        viewModelScope.launch {
            resetPasswordRequest(phone,identyfy)
        }
    }

    fun changePassword(phone: String,identyfy: String,password:String){
        viewModelScope.launch {
            // The argument order differs from this method's own signature: password is passed
            // before identyfy.
            changePasswordRequest(phone,password,identyfy)
        }
    }

    interface InviteCompanyInfo{
        fun returnStep(info : InverterCompanyInfo?)
    }
    /**
     * Called after interCompanyInfo is set on a successful invitation query. It receives the raw
     * data, which may be null.
     */
    var inviteCompanyInfo : InviteCompanyInfo?=null


    /**
     * 功能：获取邀请信息列表
     */
    fun getInterVerList(){
        viewModelScope.launch {
            val result = httpManager.service.invitationcompany()
            if (result.isSuccess()){
                // Unlike checkUpdate, this assigns the data even when it is null, so observers can
                // receive null.
                interCompanyInfo.value=result.data
                inviteCompanyInfo?.returnStep(result.data)
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }
    /**
     * 功能：加入所有公司
     */
    fun joinTeam(list: List<String>){
        viewModelScope.launch {
            LoginVMJoinTeam(list,this@LoginVM).run()
        }
    }

    /**
     * 功能：创建公司
     */
    fun createTeam(name: String,userName: String, userType: String?=null){
        viewModelScope.launch {
            createTeamRequest(name,userName,userType)
        }
    }


    /**
     * 功能：修改姓名
     */
    fun changeName(name: String){
        viewModelScope.launch {
            changeNameRequest(name)
        }
    }

    /**
     * On success, the order is fixed: the application-wide userPojo is updated first, then
     * defultList, then the defultListResult listener. This means both observers see the global
     * user already replaced.
     */
    fun getDefultTeam(){
        viewModelScope.launch {
            val result = httpManager.service.getDefault()
            if (result.isSuccess()){
                MyApplication.getInstance().userPojo=result.data
                defultList.value=result.data
                defultListResult?.returnData(result.data)
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }

    /**
     * 功能：不在显示邀请信息
     */
    fun interCompanynoInterver(){
        viewModelScope.launch {
            val result = httpManager.service.invitationinfonotshow()
            if (result.isSuccess()){
                // A successful result only reads data; nothing is posted, so success is silent to
                // observers.
                result.data
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }

    fun tokenRegisterJVerificationCode(token: String, context: Context){
        viewModelScope.launch {
            tokenRegisterJVerificationCodeRequest(token, context)
        }
    }

    /**
     * 功能：获取职能角色列表
     */
    fun getFunctionalRole(){
        viewModelScope.launch {
            val result = httpManager.service.getFunctionRoleList()
            if (result.isSuccess()){
                // A null list on success leaves roleInfo unchanged.
                result.data?.let { roleInfo.value=it }
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }

    }


    interface QuerryDAtaReturn{
        fun returnStep(info: GuideCurrentProcess?)
    }
    /**
     * 功能：查询当前创建流程的步骤
     */
    fun queryCurrentProcess(){
        viewModelScope.launch {
            val result = httpManager.service.queryCurrentProcess()
            if (result.isSuccess()){
                // The listener is invoked before the LiveData assignment, so a listener that reads
                // queryCurrentProcessResult still sees the previous value.
                queryStepreturn?.returnStep(result.data)
                queryCurrentProcessResult.value=result.data
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }

    fun intoDefaultCompany(id: String){
        viewModelScope.launch {
            LoginVMIntoDefaultCompany(id,this@LoginVM).run()
        }

    }
    fun intoDefaultCompanyNew(id: String)  {
        viewModelScope.launch {
            LoginVMIntoDefaultCompanyNew(id, this@LoginVM).run()
        }
    }
    /**
     * 功能：刷新token
     */
    fun refreshToken(){
        viewModelScope.launch {
            val result = httpManager.service.refreshToken()
            if (result.isSuccess()){
                // The new token is only published to refreshToken; this method does not store it
                // anywhere.
                result.data?.let { refreshToken.value=it }

            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }
    /**
     * Chains two requests. When the refresh returns a token, it is passed to
     * UtileUseKt.updataToken, and only then is queryCurrentProcess launched as a separate
     * coroutine. A null token on success stops the chain without posting anything.
     */
    fun refreshTokenAndQueryProcess(){
        viewModelScope.launch {
            val result = httpManager.service.refreshToken()
            if (result.isSuccess()){
                result.data?.let { UtileUseKt.updataToken(it)
                    this@LoginVM.queryCurrentProcess()
                }
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }
    /**
     * 功能：选择职能角色
     */
    fun chooseRole(id: String){
        viewModelScope.launch {
            chooseRoleRequest(id)
        }
    }
    /**
     * 功能：完成流程的某一个步骤
     */
    fun commitProcess(id:String){
        viewModelScope.launch {
            commitProcessRequest(id)
        }
    }

    /**
     * 功能：创建引导中的第一个目标
     */
    fun addTarget(bean: TargetCreateBean){
        viewModelScope.launch {
            addTargetRequest(bean)
        }
    }

    /**
     * Wraps plain text as a request part with media type multipart/form-data. toMediaTypeOrNull
     * yields null only for an unparsable string, which this constant is not.
     */
    fun generateRequestBody(string: String): RequestBody {
        return string.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun getTargetTemple(id:String){
        viewModelScope.launch {
            LoginVMGetTargetTemple(id, this@LoginVM).run()
        }
    }

    fun jumpGuideoperation(){
        viewModelScope.launch {
            val result = httpManager.service.jumpGuideoperation()
            if (result.isSuccess()){
                // Only true is ever posted here; failures go to state instead of setting
                // jumpResult to false.
                jumpResult.value=true
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }

    }

    /**
     * type and interval are forwarded unchanged to the request routine.
     */
    fun addCycleFirst(type: Int,interval:Int){
        viewModelScope.launch {
            addCycleFirstRequest(type,interval)

        }

    }

    interface DefaultListern{
        fun returnData(string: DefaultCompanyInfo?)
    }
    /**
     * Listener notified by getDefultTeam after defultList is updated.
     */
    var defultListResult: DefaultListern?=null

    fun getUrlDetails(user: String, data: String){
        viewModelScope.launch {
            LoginVMGetUrlDetails(user,data, this@LoginVM).run()
        }
    }


    /**
     * pageNum is passed through as given; paging rules are not applied in this class.
     */
    fun applyHistoryList(pageNum:Int){
        viewModelScope.launch {
            applyHistoryListRequest(pageNum)
        }
    }


    /**
     * Decides where a logged-in user goes next. For example, a null or empty companyId with no
     * pending applications opens the create-team screen. An empty companyId with applications
     * opens the apply-check screen with userName, or "" when userName is null. A non-empty
     * companyId enters that company through intoDefaultCompanyNew.
     */
    fun loginQueryInfo(context: Context){
        viewModelScope.launch {
            val result = httpManager.service.loginQueryInfo()
            if (result.isSuccess()){
                result.data?.let {
                    //初始化 登录我的公司
                    if (it.companyId.isNullOrEmpty()){
                        // isNullOrEmpty treats a null list and an empty list the same, so both
                        // lead to team creation.
                        if (it.applyCompanyList.isNullOrEmpty())UtilUsetTurn.gotoCreateTeam(context, "javaClass")
                        else{
                            UtilUsetTurn.gotoApplyCheck(context, it.applyCompanyList, it.userName?:"")
                        }
                    }else{
                        // This starts a second coroutine rather than awaiting it, so this
                        // coroutine ends before the company switch finishes.
                        this@LoginVM.intoDefaultCompanyNew(it.companyId?:"")
                    }
                }
            }else if (result.isTokenError()){
                this@LoginVM.state.value=ApiState.tokenError()
            }else{
                this@LoginVM.state.value=ApiState.error(result.status,result.message)
            }
        }
    }

    /**
     * The QuitCompanyData bean is forwarded unchanged; outcomes are reported by the request
     * routine, not here.
     */
    fun quitCompany(bean: QuitCompanyData) {
        viewModelScope.launch {
            quitCompanyRequest(bean)
        }
    }

}
