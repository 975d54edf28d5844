/*
 * Runs the phone-number login screen: it takes a phone number and an SMS code, logs in through
 * LoginVM, then routes the user by the replies the view model publishes. Clicks call LoginVM
 * methods, and the observers set up in initObserve react to its LiveData, either by opening the
 * next screen or by asking the view model for more data. A token reply leads to a user-info query,
 * then to the team chooser or a default-team request, then to a name prompt, a token refresh or a
 * screen for users with no company. defaultData keeps the last default-team reply so that
 * onActivityResult can continue the flow after the name screen closes.
 */
package com.torromex.okrt.android.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.UmInitConfig
import com.torromex.okrt.android.databinding.ActivityLoginBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.MaidianRegisterData
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityNewName
import com.torromex.okrt.android.ui.login.fregment.ActivityPassLogin
import com.torromex.okrt.android.ui.login.fregment.ClickListern
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.CustomResultReturn
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject

class LoginActivity:BaseActivity(){

     /**
      * Holds the latest defultList value so that onActivityResult can repeat the default-company
      * check after ActivityNewName returns.
      */
     var defaultData: DefaultCompanyInfo?=null
    private lateinit var binding: ActivityLoginBinding;
    private val loginVM: LoginVM by lazy { ViewModelProvider(this).get(LoginVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Offsets 12–19 and 20–24 are character positions in the resource text, so they must match
        // its wording; setSpan throws if the text is shorter than 24 characters.
        val spannableStringBuilder = SpannableStringBuilder(resources.getString(R.string.login_agreess_user_and_other))
        setClickSpan(spannableStringBuilder, 12, 19, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@LoginActivity,ConstInfo.serviceAgreement)
            }
        })
        binding.backFinish.setOnClickListener { finish() }
        setClickSpan(spannableStringBuilder, 20, 24, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@LoginActivity,ConstInfo.privateAgreement)
            }
        })
        binding.ivAgreement.text = spannableStringBuilder
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the two
        // agreement links do nothing.
        binding.ivAgreement.movementMethod = LinkMovementMethod.getInstance()
        UtileUseKt.changeButtonBackground(0, binding.laLogin)

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // The raw text must be exactly 11 characters long, and its trimmed form must pass
                // isPhoneNum. Only then is the registration check sent, so it is not repeated
                // while the user is still typing.
                if (s.length == 11 && TextUtil.isPhoneNum(s.toString().trim())) {
                    loginVM.verificationPhoneIsRegister(s.toString().trim())
                }
            }
        })
        binding.laLogin.setOnClickListener {

            if (binding.cbAgree.isChecked) {

                // The login request goes out before the SDK setup below; the SDKs are only set up
                // after the agreement box is checked.
                loginVM.loginWithIdentify(binding.etPhone.text.toString().trim(), binding.etCode.text.toString().trim())
                if (OkrCommonSp.commonSp.agreement!="OK") {

                    // The flag is stored before the SDKs start, so this setup runs once for as
                    // long as the stored value stays "OK".
                    OkrCommonSp.commonSp.agreement="OK"
                    /**
                     * 极光初始化
                     */
                    JPushInterface.setDebugMode(false)
                    JPushInterface.init(this)
                    JVerificationInterface.setDebugMode(false)
                    JVerificationInterface.init(this)
                    // 仅在首次同意协议后执行初始化
                    CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
                    //友盟统计数据
                    UmInitConfig().UMinit(applicationContext)
                }
            } else {
                // Nothing is sent while the agreement box is unchecked.
                showToast("请先阅读《隐私协议》并勾选")
            }
        }
        binding.tvGetCode.setOnClickListener {
            if (isTruePhone()) {
                // isTruePhone writes its own hint on failure, so no SMS is requested for an empty
                // or malformed number.
                loginVM.sendSms(binding.etPhone.text.toString().trim(), 1)
            }
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Runs after every edit of the code field, even one that clears it, so the button
                // always gets the 1 style once the code field has been touched.
                UtileUseKt.changeButtonBackground(1, binding.laLogin)
            }
        })
        binding.laPwdLogin.setOnClickListener {
            startActivity(Intent(this, ActivityPassLogin::class.java).apply {
                // Passes the trimmed number so the password screen can fill it in.
                putExtra("phone", binding.etPhone.text.toString().trim())
            })
        }

        // The observers are registered before dialog is assigned below. LiveData only delivers to
        // an observer once the activity is started, so dialog is set by the time any callback uses
        // it.
        initObserve()
        // The dialog is built hidden at 350×200 dp; it is shown for status 51000 and when the
        // number is already registered.
        dialog=TextUtil.setCustomDialogNoShow(this,R.layout.dialog_tip,UtileUse.dip2px(350F),UtileUse.dip2px(200F))
        dialog.dialog.setCanceledOnTouchOutside(true)
        dialog.view.findViewById<TextView>(R.id.sure).setOnClickListener {//注册跳转
            // Passes the untrimmed phone text, unlike the other calls on this screen.
            if(dialog.dialog.isShowing) UtilUsetTurn.gotoRegister(this,binding.etPhone.text.toString())
        }
        val string = intent.getStringExtra("phone")
        if (string != null) {
            // The text watcher is already attached, so a prefilled 11-digit number starts the
            // registration check at once.
            binding.etPhone.setText(string)
        }
    }

    lateinit var dialog: CustomResultReturn

    private var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun createTimerTask() {
        binding.tvGetCode.isEnabled = false

        // Runs for 60 s with a tick every 1 s; the button stays disabled until onFinish.
        countDownTimer = object : CountDownTimer(60 * 1000.toLong(), 1 * 1000.toLong()) {

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取验证码"
                binding.tvGetCode.isEnabled=true
            }

            override fun onTick(p0: Long) {
                // p0 is the milliseconds left; integer division cuts off the fraction, so 45700 ms
                // shows "45s".
                binding.tvGetCode.text =(p0/1000).toString()+"s"
            }
        }
        countDownTimer?.start()
    }

    private fun initObserve() {
        loginVM.isSendSuccess.observe(this, {//短信发送接口观察
            // The countdown starts only on a reported success, so a failed send leaves the button
            // enabled for another try.
            if (it) {
                createTimerTask()
                showToast("验证码已发送，注意接收")
            } else {
                showToast("验证码发送失败，请重新获取")
            }
        })
        loginVM.interUserInfo.observe(this, {  //邀请用户信息
                info->

            if(info!=null&&info.isFull==1){//是否人员超限
                startActivity(Intent(this, OverLimitMemberActivity::class.java).apply {
                    putExtra("info",info.companyName)
                    putExtra("companyId",info.companyId)

                    putExtra("canModify",false)
                    putExtra("errorCode",52012)
                })
            }else{
                if (info!=null&&info.isExist==1){//是否用户存在
                    ToastUtils.toast(this,"您已加入该企业")
                }else{
                    startActivity(Intent(this, ActivityIntervetDetails::class.java
                        ).apply {   putExtra("data", Gson().toJson(info)) })
                }
            }

        })
        loginVM.state.observe(this, {//状态 回调
            // Each state reply makes the login button clickable again, whatever its status.
            binding.laLogin.isClickable = true
            when(it.status){
                51000 ->{
                    dialog.dialog.show()
                }
                51009 ->{//转到密码登录
                    startActivity(Intent(this, ActivityPassLogin::class.java).apply {
                        putExtra("phone", binding.etPhone.text.toString())
                    })
                }
                else ->{
                    // The empty string is appended so that a null message shows as the text "null"
                    // rather than causing an error.
                    showToast(it.message+"")
                }
            }
        })
        loginVM.tokenReturn.observe(this,{
            // The token is stored before loginQueryInfo, so that query runs with the new token.
            UtileUseKt.updataToken(it)
            loginVM.loginQueryInfo(this)
            /**
             * 数据埋点
             */
            MaiDianUtil.setIndefity(binding.etPhone.text.toString().trim())
            var jsonObject = JSONObject()
            // The phone number serves as the user id, the name and the phone in the tracking
            // profile.
            jsonObject.put("USER_ID", binding.etPhone.text.toString().trim());
            jsonObject.put("\$name", binding.etPhone.text.toString().trim());
            jsonObject.put("\$phone", binding.etPhone.text.toString().trim());
            MaiDianUtil.setPeopleAttribute(jsonObject)
            MaiDianUtil.sendTrackData(
                1,
                MaidianRegisterData(false, binding.etPhone.text.toString().trim())
            )

        })
        loginVM.interCompanyInfo.observe(this, {
            // A non-empty company list opens the team chooser; null or empty asks the view model
            // for the default team instead.
            if (it.companySimpleVoList!=null&&(it.companySimpleVoList?.size?:0)>0){
                /**
                 * 查询公司
                 */

                UtilUsetTurn.gotoTeamCHose(this,it)
            }else{
                loginVM.getDefultTeam( )
            }

        })
        loginVM.queryCurrentProcessResult.observe(this,{//观察引导进度
            if (it!=null&&it.finish==false){
                // A null step matches neither 0 nor 1 and goes to gotoTarget, so the elvis
                // operator below only guards the type.
                when(it.step){
                    0, 1->{   //选角色
                        UtilUsetTurn.gotoRoleChose(this, it.step ?: 0)
                    }
                    else->{
                        UtilUsetTurn.gotoTarget(this,it)
                    }
                }
            }else{
                // This branch is taken for a null result and for a finished guide.
                UtilUsetTurn.gotoDefaultCompany(this)
            }
        })
        loginVM.defultList.observe(this,{
            defaultData=it
            if(it?.companyList!=null&&it.companyList!!.size>0){

                var isChecked=false
                it.companyList?.forEach {
                    // isChecked ends up true if at least one company is marked isDefault == 1.
                    if(it.isDefault==1) isChecked=true
                }
                if(isChecked){
                    // When the display name equals the username, the user is sent to set a name
                    // first; request code 51 brings control back to onActivityResult.
                    if(it.userInfo?.name==it.userInfo?.username){
                        startActivityForResult(Intent(this,ActivityNewName::class.java),51)
                    }else{
                        loginVM.refreshTokenAndQueryProcess()
                    }
                }else{
                    UtilUsetTurn.gotoDefaulltTeamCHose(this,it)
                }
            }else{
                startActivity(Intent(this,NoCompanyActivity::class.java))
            }
        })
        loginVM.verificationphoneisregister.observe(this, {  //手机号是否注册观察
            if(it.isRegister==true){
                dialog.dialog.show()
            }
        })
    }

    /**
     * 设置文本点击事件
     * @param spannableStringBuilder SpannableStringBuilder
     * @param start Int
     * @param end Int
     * @param clickListern ClickListern
     */
    private fun setClickSpan(spannableStringBuilder: SpannableStringBuilder, start: Int, end: Int, clickListern: ClickListern) {
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                clickListern.Click()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {

                // Overrides the underline span's drawing so the link text takes the color_0666ff
                // color with no underline.
                ds.color = resources.getColor(R.color.color_0666ff)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the flow goes on even if the name screen was cancelled.
        if(requestCode==51){
            // Uses the saved defaultData for the same default-company check as the defultList
            // observer, minus the name test.
            if(defaultData?.companyList!=null&&defaultData!!.companyList!!.size>0){

                var isChecked=false
                defaultData?.companyList?.forEach {
                    if(it.isDefault==1) isChecked=true

                }
                if(isChecked){
                    loginVM.refreshTokenAndQueryProcess()
                }else{
                    UtilUsetTurn.gotoDefaulltTeamCHose(this,defaultData!!)
                }
            }else{
                startActivity(Intent(this,NoCompanyActivity::class.java))
            }
        }
    }

    /**
     * 判断手机号码是否合法
     */
    private fun isTruePhone(): Boolean {
        if (TextUtil.isEmpty(binding.etPhone.text.toString())) {
            // The hint is only written on failure; a valid number leaves any earlier message in
            // place.
            binding.tvHint.text = "手机号码不能为空!"
            return false
        }
        // The untrimmed text is checked here, while the SMS request above sends the trimmed
        // number.
        if (!TextUtil.isPhoneNum(binding.etPhone.text.toString())) {
            binding.tvHint.text = "手机号码格式不正确!"
            return false
        }
        return true
    }

}
