/*
 * Collects a user name, submits it, then decides the next screen from the user's companies and
 * process state. A tap on next passes validation, then changeName runs. Its emission triggers
 * getDefultTeam. When a company is default, defultList leads to refreshTokenAndQueryProcess, whose
 * queryCurrentProcessResult picks the screen. Otherwise it opens a company chooser or
 * NoCompanyActivity. The next button's style follows whether the field has text.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.databinding.ActivityNewNameBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.NoCompanyActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

/**
 * 用户名输入
 */
class ActivityNewName:BaseActivity(){
    private lateinit var binding: ActivityNewNameBinding
    val loginVm: LoginVM by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewNameBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding.laRlToolbar.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.tvNetStep.setOnClickListener(View.OnClickListener {
            // Only non-empty input reaches changeName; empty input shows a toast instead.
            if (initdata()){
                loginVm.changeName(binding.etInput.text.toString())
            }
        })

        val changeName = loginVm!!.changeName
        // Any emission, whatever its value, moves on to fetching the default team.
        changeName.observe(this, Observer { res ->
            loginVm!!.getDefultTeam()
        })
        // A null response, a null company list or an empty one all lead to NoCompanyActivity.
        loginVm.defultList.observe(this, Observer {res  ->
            if(res != null && res?.companyList!= null && res.companyList!!.size>0) {
                // Becomes true if any company has isDefault equal to 1, e.g. flags [0, 1] give
                // true and [0, null] give false.
                var isHas =false
                res?.companyList!!.forEach {
                    if (it?.isDefault!=null&&it?.isDefault==1){
                        isHas=true
                    }
                }
                //当前有默认公司
                if (isHas){
                    // Further navigation is left to the queryCurrentProcessResult observer.
                    loginVm!!.refreshTokenAndQueryProcess()
                    return@Observer
                }
                // Companies exist but none is default, so the chooser gets the full response.
                UtilUsetTurn.gotoDefaulltTeamCHose(this, res)
            }else{
                startActivity(Intent(this, NoCompanyActivity::class.java))
            }
        })


        // Same routing as the role screen: an unfinished step 0 or 1 goes to role choosing,
        // another unfinished step goes to its target, and null or finished goes to the default
        // company.
        loginVm!!.queryCurrentProcessResult.observe(this, Observer{ res ->

            if (res!=null&&res.finish==false&&(res.step==1||res.step==0)){
                UtilUsetTurn.gotoRoleChose(this,res.step?:0)
            }else if (res!=null&&res.finish==false){
                UtilUsetTurn.gotoTarget(this, res);
            }else{
                UtilUsetTurn.gotoDefaultCompany(this)
            }
        })
        // Observed with an empty body, so state changes show nothing on this screen.
        loginVm.state.observe(this, Observer { })
        // Starts in style 0 because the field is empty.
        UtileUseKt.changeButtonBackground(0,binding.tvNetStep)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Style 1 while the field holds at least one character, style 0 once cleared; taps
                // are still checked by initdata.
                if (binding.etInput.text.length>0){
                    UtileUseKt.changeButtonBackground(1,binding.tvNetStep)
                }else{
                    UtileUseKt.changeButtonBackground(0,binding.tvNetStep)
                }
            }
        })
    }

    private fun initdata():Boolean {
        return if (TextUtil.isEmpty(binding.etInput.text.toString())){
            ToastUtils.toast(this,"请输入用户名")
            false
        }else{
            true
        }
    }
}
