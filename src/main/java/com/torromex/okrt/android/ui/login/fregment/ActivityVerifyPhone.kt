/*
 * Verifies a phone number with a six-digit SMS code, then sends the user on according to how the
 * screen was opened. onCreate reads the phone, optional invitation JSON and the "comefrom" mode
 * from the intent, starts a 60-second resend countdown, mirrors a hidden input field into six
 * digit boxes, and on submit sends the code through LoginVM with a call chosen by the mode.
 * initObsert reacts to LoginVM's LiveData results, chaining token storage, company lookup,
 * default-team lookup and process query until one of them opens the next screen. The digit boxes
 * hold the code: typedCode rebuilds it from them on each call, and onStop empties them.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityVerifyPhoneBinding
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.pojo.MaidianRegisterData
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.NoCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.settle.ModifyPwdActivity
import com.torromex.okrt.android.ui.settle.VeriEmailActivity
import com.torromex.okrt.android.ui.settle.VeriPhoneActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class ActivityVerifyPhone : BaseActivity() {
    private lateinit var binding: ActivityVerifyPhoneBinding
    /**
     * Rebuilt from scratch by each typedCode call; holds the last assembled code.
     */
    var code: StringBuffer? = null
    /**
     * Cached by the defultList observer so onActivityResult can repeat its branching when the
     * request-51 screen returns.
     */
    var defaultData : DefaultCompanyInfo?=null
    lateinit var interUserInfo: InterUserInfo
    /**
     * Input text seen by the previous afterTextChanged call, compared with the new text to tell
     * typing from deleting.
     */
    var lastString = ""
    var phone: String? = ""
    /**
     * Mode from the "comefrom" extra; 1, 2 and 3 to 6 pick different submit calls, and -1 (extra
     * missing) matches none, so submitting then sends nothing.
     */
    var comform = -1
    val loginVm: LoginVM by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    /**
     * The six digit boxes in order, filled in onCreate; typedCode and onStop iterate them.
     */
    val textViews = mutableListOf<TextView>()
    /**
     * Invitation id from the "data" extra; when non-empty, registration goes through
     * loginInInvited and the analytics event gets isCreate = true.
     */
    var interlistId = ""
    var inputName = ""
    /**
     * Kept so onDestroy can cancel the resend countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    var type: Int = -1
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        phone = intent.getStringExtra("phone")
        intent.getStringExtra("data")?.let {
            val it= Gson().fromJson<InterUserInfo?>(it, InterUserInfo::class.java)
            if(it!=null){
                interUserInfo=it
                interlistId = it.id ?: ""
                inputName = it.inputName ?: ""
            }
        }
        // A missing or empty phone requests finish; the later phone!! calls rely on this extra.
        if(TextUtils.isEmpty(phone)){
            finish()
        }
        comform = intent.getIntExtra("comefrom", -1)

        var s = "请输入发送至 +86 $phone 的 6 位验证码，有效期十分钟。" + "如未收到，请尝试重新获取验证码"

        // Characters 7 to 22 are coloured: with an 11-character phone that covers "+86 ", the
        // number and the space after it (4 + 11 + 1 = 16 characters, ending before index 23);
        // other phone lengths shift the coloured range.
        val builder = SpannableStringBuilder(s)
        textViews.add(binding.tvCode1)
        textViews.add(binding.tvCode2)
        textViews.add(binding.tvCode3)
        textViews.add(binding.tvCode4)
        textViews.add(binding.tvCode5)
        textViews.add(binding.tvCode6)


        // 创建文本样式对象
        // 样式参数类型为文本前景色
        // 将样式应用于文本 ​
        builder.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.color_0666ff
                )
            ), 7, 23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置TextView的内容​
        binding.laPhoneHint.setText(builder)


        binding.laRlToolbar.setOnClickListener {
            finish()
        }

        // Resend lockout of 60 s with 1 s ticks; onTick shows whole seconds left (e.g. 42 700 ms
        // shows 42) and keeps the label unclickable, and onFinish makes it clickable again.
        var timer = object : CountDownTimer(60000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                binding.canSendCode.text = (millisUntilFinished / 1000).toString() + "秒之后可重新获取验证码"
                binding.canSendCode.setClickable(false)
            }

            override fun onFinish() {
                binding.canSendCode.text = "重新获取验证码"
                binding.canSendCode.setTextColor(resources.getColor(R.color.color_0666ff))
                binding.canSendCode.setClickable(true)
            }
        }
        timer.start()
        countDownTimer = timer
        //获取验证码
        binding.canSendCode.setOnClickListener {
            // Requests a new SMS for the same mode and restarts the same timer, which locks the
            // label again from 60 s.
            loginVm.sendSms(phone!!, comform)
            timer.start()
        }

        binding.finish.setOnClickListener{
            // typedCode toasts for each empty box and returns only the filled digits, so fewer
            // than six characters means an incomplete entry.
            if(typedCode().length != 6){
                ToastUtils.toast(this,"请输入六位数的验证码")
            }else{
                // Button state 0 while a request is pending; the resetReturn, state and navigation
                // observers set it back to 1.
                UtileUseKt.changeButtonBackground(0,binding.finish)
                // Modes 3 to 6 verify the code via resetPassword and continue in the resetReturn
                // observer; mode 1 logs in; mode 2 registers, or joins through the invitation when
                // interlistId is set.
                if (comform == 3 || comform == 4 || comform == 5 ||comform ==6) {
                    //发送验证 获取校验码code
                    //校验成功跳转修改重置密码页面
                    loginVm.resetPassword(phone!!,typedCode())
                } else if (comform == 1){
                    loginVm.loginWithIdentify(phone!!,typedCode())
                } else if(comform ==2){
                    if(TextUtils.isEmpty(interlistId)){
                        loginVm.registerWithIdentify(phone!!,typedCode())
                    }else{
                        loginVm.loginInInvited(phone!!,typedCode(),interlistId ,inputName)
                    }
                }
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit touches only the box matching the new length: growing to n writes the nth
            // character into box n, shrinking to n clears box n+1. Example: "123" becoming "12"
            // clears tvCode3. An edit that changes the length by more than one, such as pasting
            // "123456" into an empty field, writes only tvCode6.
            override fun afterTextChanged(editable: Editable) {
                val inputcontent = editable.toString()
                if (inputcontent.isEmpty() && lastString.length > inputcontent.length) {
                    binding.tvCode1.text = ""
                } else if (inputcontent.length == 1) {
                    if (lastString.length < inputcontent.length) {
                        binding.tvCode1.text = inputcontent
                    } else {
                        binding.tvCode2.text = ""
                    }
                } else if (inputcontent.length == 2) {
                    if (lastString.length < inputcontent.length) {
                        binding.tvCode2.text = inputcontent[1].toString()
                    } else {
                        binding.tvCode3.text = ""
                    }
                } else if (inputcontent.length == 3) {
                    if (lastString.length < inputcontent.length) {
                        binding.tvCode3.text = inputcontent[2].toString()
                    } else {
                        binding.tvCode4.text = ""
                    }
                } else if (inputcontent.length == 4) {
                    if (lastString.length < inputcontent.length) {
                        binding.tvCode4.text = inputcontent[3].toString()
                    } else {
                        binding.tvCode5.text = ""
                    }
                } else if (inputcontent.length == 5) {
                    if (lastString.length < inputcontent.length) {
                        binding.tvCode5.text = inputcontent[4].toString()
                    } else {
                        // Dropping from six to five characters returns the button to state 0.
                        UtileUseKt.changeButtonBackground(0, binding.finish)
                        binding.tvCode6.text = ""
                    }
                } else if (inputcontent.length == 6) {
                    // Reaching six characters sets the button to state 1 whichever way the length
                    // got there.
                    UtileUseKt.changeButtonBackground(1, binding.finish)
                    binding.tvCode6.text = inputcontent[5].toString()
                }
                // Must run after the comparisons above so the next edit is measured against this
                // text.
                lastString = editable.toString()
            }
        })

        initObsert()
    }

    private fun initObsert() {
        // Stores the received token and calls loginQueryInfo; for mode 2 it first records
        // analytics through MaiDianUtil, keyed by the phone.
        loginVm.tokenReturn.observe(this) {
            if(comform ==2 ){
                MaiDianUtil.setIndefity(phone!!)
                var jsonOject = org.json.JSONObject()
                jsonOject.put("USER_ID",phone)
                jsonOject.put("\$name",phone)
                jsonOject.put("\$phone",phone)
                MaiDianUtil.setPeopleAttribute(jsonOject)
                // True only when an invitation id came with the intent.
                var isCreate = if(interlistId.length>0){
                    true
                }else{
                    false
                }
                MaiDianUtil.sendTrackData(1,MaidianRegisterData(isCreate,phone!!))
            }
            UtileUseKt.updataToken(it)
            loginVm.loginQueryInfo(this)
        }
        // joinSuccess leads to the same loginQueryInfo step as a new token.
        loginVm.joinSuccess.observe(this){
            loginVm.loginQueryInfo(this)
        }

        // A non-empty companySimpleVoList opens team selection with the whole result; null or
        // empty falls through to the default-team lookup.
        loginVm.interCompanyInfo.observe(this){
            if(it?.companySimpleVoList !=null
                && (it?.companySimpleVoList?.size?:0)>0){
                UtileUseKt.changeButtonBackground(1, binding.finish)
                UtilUsetTurn.gotoTeamCHose(this,it)
            }else{
                loginVm.getDefultTeam()
            }
        }

        // No companies opens NoCompanyActivity; companies but none with isDefault == 1 opens
        // default-team selection; a default refreshes the token and queries the process, unless
        // userInfo.name equals username, when the new-name screen opens first as request 51. A
        // null userInfo makes both sides null, which counts as equal.
        loginVm.defultList.observe(this){
            defaultData = it
            if(it?.companyList !=null && (it?.companyList?.size?:0)>0){
                if(it.companyList!!.any {
                        it.isDefault ==1
                    }){
                    if(it.userInfo?.name==it.userInfo?.username){  //名称与用户名相同时先设置新名称，返回后在 onActivityResult 刷新 token
                       startActivityForResult(Intent(this,ActivityNewName::class.java),51)
                    }else{
                        loginVm.refreshTokenAndQueryProcess()
                    }
                }else{
                    UtileUseKt.changeButtonBackground(1, binding.finish)
                    UtilUsetTurn.gotoDefaulltTeamCHose(this,it)
                }
            }else
            {
                UtileUseKt.changeButtonBackground(1, binding.finish)
                startActivity(Intent(this, NoCompanyActivity::class.java))
            }
        }

        /*
        1登录 2注册 3找回密码 4修改手机号 5绑定邮箱 6设置密码
         */
        loginVm.resetReturn.observe(this){
            UtileUseKt.changeButtonBackground(1, binding.finish)
            // The code is read from the boxes here, before finish() and the resulting onStop clear
            // them, and is passed on for modes 3 and 6.
            if(comform ==3){
                val intent = Intent(this, ActivityResetPassword::class.java)
                intent.putExtra("phone",phone)
                intent.putExtra("code",typedCode())
                startActivity(intent)
                finish()
            }else if(comform ==4){
                val intent = Intent(this, VeriPhoneActivity::class.java)
                intent.putExtra("phone",phone)
                startActivity(intent)
                finish()
            }else if(comform ==5){
                val intent = Intent(this, VeriEmailActivity::class.java)
                startActivity(intent)
                finish()
            }else if(comform ==6){
                //设置密码
                val intent = Intent(this, ModifyPwdActivity::class.java)
                intent.putExtra("isHavePassword",false)
                intent.putExtra("phone",phone)
                intent.putExtra("code",typedCode())
                startActivity(intent)
                finish()
            }
        }
        loginVm.state.observe(this){
            UtileUseKt.changeButtonBackground(1, binding.finish)
            // Status codes not listed end in a toast with the message; 52016 is matched only so
            // that it shows nothing.
            when (it.status) {
                //未注册
                51000 -> {
                    UtilUsetTurn.gotoRegister(this, phone!!)
                }
                52012 , 52020 -> {
                    var intent =Intent(this, OverLimitMemberActivity::class.java)
                    // These extras come from the view model's interUserInfo, not the field set
                    // from the intent.
                    intent.putExtra("info",loginVm.interUserInfo.value?.companyName)
                    intent.putExtra("companyId",loginVm.interUserInfo.value?.companyId)
                    intent.putExtra("errorCode",it.status?:52012)
                    startActivity(intent)
                    finish()
                }
                52014 ->{
                    startActivity(Intent(this@ActivityVerifyPhone,GetOutCompanyActivity::class.java))
                    finish()
                }
                52017 ->{//被邀请的身份拒绝了邀请
                    var intent =Intent(this@ActivityVerifyPhone,RefuseJoinActivity::class.java)
                    // Reads the lateinit field, which is assigned only when the "data" extra was
                    // present and parsed to a non-null object.
                    intent.putExtra("info",interUserInfo.companyName)
                    intent.putExtra("companyId",interUserInfo.companyId)
                    startActivity(intent)
                    finish()
                }
                52016->{
                }
                else -> {
                    showToast(it.message)
                }
            }
        }
        loginVm.queryCurrentProcessResult.observe(this) {
            UtileUseKt.changeButtonBackground(1, binding.finish)
            // Only an explicit finish == false continues the process: step 0 or 1 goes to role
            // choice, any other step, null included, to gotoTarget. A null result or a finish of
            // true or null goes to the default company.
            if (it != null && it.finish == false) {
                if (it.step != 1
                    && it.step != 0
                ) {
                    UtilUsetTurn.gotoTarget(this, it)
                } else {
                    UtilUsetTurn.gotoRoleChose(this, it.step ?: 0)
                }
            } else {
                UtilUsetTurn.gotoDefaultCompany(this)
            }
        }

    }

   /**
    * Appends the six boxes in order, toasting once per empty box; empty boxes add nothing, so the
    * result has 0 to 6 characters.
    */
   fun typedCode():String{
        code = StringBuffer()
        for (i in textViews.indices) {
            if (TextUtils.isEmpty(textViews[i].text)) {
                ToastUtils.toast(this, "请输入完整的验证码")
            }
            code?.append(textViews[i].text)
        }
        return code.toString()
    }

    //账号重复跳出
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores resultCode and replays the defultList branching on the cached defaultData,
        // without the name check; a non-null list implies defaultData is non-null for the
        // assertion below.
        if(requestCode==51){
            val list = defaultData?.companyList
            if(list!=null&&list.size>0){
                if(list.any { it.isDefault ==1}){
                    loginVm.refreshTokenAndQueryProcess()
                }else{
                    UtilUsetTurn.gotoDefaulltTeamCHose(this,defaultData!!)
                }
            }else{
                startActivity(Intent(this, NoCompanyActivity::class.java))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Clearing on each stop means a returning user retypes the code; the watcher treats
            // the emptying as a deletion and clears tvCode1, and the loop clears the rest.
            binding.etInput.setText("")
            for (view in textViews) {
                view.text = ""
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        // Cancelled before super so no tick updates the views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
