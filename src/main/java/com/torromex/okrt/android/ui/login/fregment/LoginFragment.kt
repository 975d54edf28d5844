/*
 * Runs a phone-number login screen: it checks the typed number, requires the agreement checkbox to
 * be ticked, and asks the activity-scoped LoginVM to send an SMS code or to check whether the
 * number is registered. Results come back through LiveData observers set up in initView. These
 * open the verification screen, password login, a register tip dialog or company screens. The
 * comfrom field records which flow asked for the last SMS, so the isSendSuccess observer can pass
 * it on to the verification screen.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.login.ActivityIntervetDetails
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.ShareDataViewModer
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class LoginFragment : BaseFragment() {
lateinit var laLogin: TextView
lateinit var laPhone: EditText
lateinit var tv_hint: TextView
lateinit var iv_agreement: TextView
lateinit var laPwdLogin: Button
    /**
     * Both view models are scoped to the host activity, so the phone prefilled from
     * ShareDataViewModer and the LoginVM results are shared with other fragments of that activity.
     */
    private val model: ShareDataViewModer by lazy {
        ViewModelProviders.of(requireActivity()).get(ShareDataViewModer::class.java)
    }
    val getData: LoginVM by lazy {
        ViewModelProviders.of(requireActivity()).get(LoginVM::class.java)
    }

    /**
     * Set next to each sendSms call and read when isSendSuccess fires, so it must hold the flow of
     * the latest request.
     */
    var comfrom = ComeFrom.VERFYLOGIN
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        laLogin = rootView!!.findViewById(R.id.la_login)
        laPhone = rootView!!.findViewById(R.id.la_phone)
        tv_hint = rootView!!.findViewById(R.id.tv_hint)
        iv_agreement = rootView!!.findViewById(R.id.agreement)
        laPwdLogin = rootView!!.findViewById(R.id.la_pwd_login)
        // Span ranges are half-open, so 12..19 covers characters 12 to 18; the resource string
        // needs at least 24 characters or setSpan throws IndexOutOfBoundsException.
        var builder = SpannableStringBuilder(resources.getString(R.string.login_agreess_user_and_other))
        setClickSpan(builder, 12, 19, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(activity!!, "https://app.sample-company.example/protocol/serviceAgreement")
            }

        })
        // The text has 10 characters, so the range from 6 to the end colours only the last four,
        // 立即注册.
        val string= SpannableString("还没有账号?立即注册")
        string.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_0666ff)), 6, string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.iv_go_register).setText(string)
        requireView().findViewById<TextView>(R.id.iv_go_register).setOnClickListener {
            UtilUsetTurn.gotoRegister(requireActivity())
        }

        requireView().findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            UtilUsetTurn.gotoScannerAndGetResult(requireActivity()) { result: String ->
                // The scanned web-access code carries its token after "?t="
                if(!TextUtils.isEmpty(result) && result.contains("?t=")){
                    // For "x?t=abc" indexOf finds the '?' and +3 skips "?t=", leaving "abc";
                    // everything after the token is kept as well.
                    val random=result.substring(result.indexOf("?t=")+3)
                    getData.getUrlDetails("webAccess",random)
                }
            }
        }
        setClickSpan(builder, 20, 24, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(activity!!, "https://app.sample-company.example/protocol/privacyAgreement")
            }

        })
        iv_agreement.setText(builder)
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        iv_agreement.setMovementMethod(LinkMovementMethod.getInstance())
        // The button starts in state 0 until the watcher sees a valid 11-digit number.
        UtileUseKt.changeButtonBackground(0, laPwdLogin)
        laPhone.addTextChangedListener(afterTextChangedListener)
        laLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (isTruePhone()) {
                    val cbAgree=view?.findViewById<CheckBox>(R.id.cb_agree)
                    if (cbAgree != null&&cbAgree!!.isChecked){
                        getData.sendSms(laPhone!!.getText().toString(), 1)
                        comfrom = ComeFrom.VERFYLOGIN
                        // Blocks repeat sends until the isSendSuccess or state observer makes the
                        // button clickable again.
                        laLogin.setClickable(false)
                    }else{
                        showToast("请先阅读《隐私协议》并勾选")
                    }
                }
            }

        })

        laPwdLogin.setOnClickListener {
            val cbAgree=view?.findViewById<CheckBox>(R.id.cb_agree)
            if (cbAgree != null&&cbAgree!!.isChecked){
                getData.verificationPhoneIsRegister(laPhone.text.toString())
            }else{
                showToast("请先阅读《隐私协议》并勾选")
            }
        }

        // The watcher is already attached, so a prefilled number sets the button state and hint at
        // once.
        laPhone.setText(model.phone)
        var owner: LifecycleOwner = this
        // On success it opens verification with the number and comfrom, then finishes the host
        // activity; the second isSendSuccess observer below also runs and closes the dialog.
        getData.isSendSuccess.observe(owner, Observer<Boolean> {
            laLogin.setClickable(true)
            activity?.let { it1 -> UtilUsetTurn.turnToVerfy(it1, laPhone!!.getText().toString(), comfrom) }
           activity?.finish()
        })

        //企业逻辑
        getData.interUserInfo.observe(owner,  Observer<InterUserInfo>{
            //是否满员
            if (it!=null && it!!.isFull==1){
                // Checked first, so a full company always wins over isExist.
                val intent=Intent(requireActivity(),OverLimitMemberActivity::class.java)
                intent.putExtra("info",it!!.companyName)
                intent.putExtra("companyId",it!!.companyId)
                intent.putExtra("canModify",false)
                intent.putExtra("errorCode",52012)
                startActivity(intent)
            }else if (it!=null && it!!.isExist==1){
                ToastUtils.toast(requireActivity(),"您已加入该企业")
            }else{
                // Also reached when the emitted info is null; Gson then writes the string "null"
                // as the extra.
                val intent=Intent(requireActivity(),ActivityIntervetDetails::class.java)
                intent.putExtra("data", Gson().toJson(it))
                startActivity(intent)
            }
        })


        // One hidden dialog serves both the state code 51000 branch and the registered-number
        // branch.
        val crr = TextUtil.setCustomDialogNoShow(activity, R.layout.dialog_tip, UtileUse.dip2px(350f), UtileUse.dip2px(200f))
        crr.dialog.setCanceledOnTouchOutside(true)
        crr.getView().findViewById<TextView>(R.id.sure).setOnClickListener {
            // Only a visible dialog sends the code with type 2 and switches comfrom to REGISTER.
            if (crr.dialog.isShowing) {
                comfrom = ComeFrom.REGISTER
                getData.sendSms(laPhone.text.toString(), 2)
            }
        }
        getData.isSendSuccess.observe(owner, Observer<Boolean> {
            crr.dialog.dismiss()
        })

        // Every state emission makes laLogin clickable again before branching on the status value.
        getData.state.observe(owner, Observer {
            laLogin!!.isClickable = true
            when {
                it.status == 51000 -> {
                    activity?.let { activity ->
                        crr.dialog.show()
                    }
                }
                it.status == 51009 -> {
                    gotoLoginPage(ActivityPassLogin::class.java)
                }
                else -> {
                    activity?.let { activity ->
                        ToastUtils.toast(activity, it.message + "")
                    }
                }
            }
        })
        getData.verificationphoneisregister.observe(owner, Observer {
                // Only an explicit false takes the unregistered branch; true or null shows the
                // dialog.
                if (it.isRegister == false){
                    if (it.isPassword == true){
                        val intent= Intent(activity,ActivityPassLogin::class.java)
                        intent.putExtra("phone",laPhone.getText().toString())
                        startActivity(intent)
                    }else{
                        // No password set, so it falls back to SMS login. Unlike the laLogin path,
                        // it leaves the button clickable.
                        getData.sendSms(laPhone!!.getText().toString(), 1)
                        comfrom = ComeFrom.VERFYLOGIN
                    }
                }else{
                    crr.dialog.show()
                }
        })

    }
    /**
     * Adds two spans over the same range: one routes taps to the listener, the other paints the
     * text color_0666ff with no underline.
     */
    private fun setClickSpan(str: SpannableStringBuilder, start: Int, end: Int, clickListern: ClickListern) {
        str!!.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListern!!.Click()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str!!.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0666ff)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
     /**
      * The button turns to state 1 only for exactly 11 characters that pass isPhoneNum. The format
      * hint shows only at length 11 and is cleared at any other length, so typing 10 digits leaves
      * the hint empty and the button at 0.
      */
     val afterTextChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val length = s.length
            if (length == 11 && TextUtil.isPhoneNum(s.toString())) {
                UtileUseKt.changeButtonBackground(1, laPwdLogin)
            } else {
                UtileUseKt.changeButtonBackground(0, laPwdLogin)
                if (s.length == 11) {
                    tv_hint!!.text = "手机号码格式不正确!"
                } else {
                    tv_hint!!.text = ""
                }
            }
        }
    }

/**
 * Used when the status is 51009. It checks the number the same way as isTruePhone and writes the
 * same hints, then opens clazz with the number.
 */
fun gotoLoginPage(clazz: Class<*>) {
    if (TextUtil.isEmpty(laPhone!!.getText().toString())) {
        tv_hint!!.text = "手机号码不能为空!"
    } else if (TextUtil.isPhoneNum(laPhone!!.getText().toString())) {
        val intent = Intent(activity, clazz)
        intent.putExtra("phone", laPhone.getText().toString())
        startActivity(intent)
    } else {
        tv_hint.setText("手机号码格式不正确!")
    }
}
    /**
     * Writes the matching hint as a side effect before returning false, so callers only need the
     * result.
     */
    private fun isTruePhone(): Boolean {
        if (TextUtil.isEmpty(laPhone.getText().toString())) {
            tv_hint!!.text = "手机号码不能为空!"
            return false
        } else if (!TextUtil.isPhoneNum(laPhone.getText().toString())) {
            tv_hint!!.text = "手机号码格式不正确!"
        return false
        }
        return true
    }

    /**
     * Inflated with no parent, so the root's layout parameters do not come from a container.
     */
    override fun getContentView(): View {
        return layoutInflater.inflate(R.layout.fragment_login, null)
    }

}
