/*
 * Lets the user pick one or more functional roles from a three-column grid and submit them, then
 * routes to the next onboarding screen. The role list from the view model fills lists, which the
 * adapter shares. Item clicks toggle each RoleInfo's check flag and restyle the finish button.
 * Finish sends the checked ids joined by commas. A true choseRole emission then triggers
 * commitProcess("0"), and roleChoseResult picks the next screen; state errors show a toast and
 * restore the button style.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityOccupationGuideBinding
import com.torromex.okrt.android.pojo.MaiDianChoseRoleData
import com.torromex.okrt.android.pojo.RoleInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

/**
 * 功能性质
 */
class ActivityFunctionalRole:BaseActivity(){
    private lateinit var binding: ActivityOccupationGuideBinding

    val loginVm: LoginVM by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }

    /**
     * Shared with AdapterRoleChose; selection lives in each RoleInfo.check, which getChoseRole and
     * getChoseRoleName read.
     */
    val lists: MutableList<RoleInfo> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOccupationGuideBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // With a non-empty token, MainActivity is opened before this screen closes; without one
        // the screen only closes.
        binding.laRlToolbar.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(MyApplication.getInstance().token)){
                startActivity(Intent(this,MainActivity::class.java))
            }
            finish()
        })
        val adapter = AdapterRoleChose(this,lists)
        binding.recyclerOccupation.layoutManager=GridLayoutManager(this,3)
        binding.recyclerOccupation.adapter=adapter

        // Results arrive through the roleInfo LiveData observed below; each emission is appended
        // to lists and the grid redrawn.
        loginVm.getFunctionalRole()
        val roleInfo = loginVm!!.roleInfo
        roleInfo.observe(this, Observer { roleInfos ->
            lists.addAll(roleInfos)
            adapter.notifyDataSetChanged()
        })

        adapter.itemCLick = object : ItemClick {

            override fun click(position: Int) {
                // Positions beyond the last index are ignored.
                if (position > lists.size-1){
                    return
                }
                // Null or false becomes true, and true becomes false.
                lists.get(position).check=lists.get(position).check!=true
                adapter.notifyDataSetChanged()
                // Style 1 only while at least one role is checked, otherwise style 0.
                if (TextUtils.isEmpty(getChoseRole())){
                    UtileUseKt.changeButtonBackground(0,binding.lafinish)
                }else{
                    UtileUseKt.changeButtonBackground(1,binding.lafinish)
                }
            }
        }

        // Starts in style 0 because nothing is checked yet.
        UtileUseKt.changeButtonBackground(0,binding.lafinish)
        binding.lafinish.setOnClickListener {
            if (TextUtils.isEmpty(getChoseRole())){
                return@setOnClickListener
            }
            // Style is set to 0 after submitting; the roleChoseResult or state observer sets it
            // back to 1.
            loginVm.chooseRole(getChoseRole())
            //按钮背景切换
            UtileUseKt.changeButtonBackground(0,binding.lafinish)
            // The tracking payload carries the checked role values in the same comma-joined form.
            MaiDianUtil.sendTrackData(42, MaiDianChoseRoleData(getChoseRoleName()))
        }

        loginVm.choseRole.observe(this, Observer {aBoolean ->
            if (aBoolean!!){
                // The process commit runs only when chooseRole reports true.
                loginVm!!.commitProcess("0")
            }
        })
        loginVm.roleChoseResult.observe(this, Observer{ res ->
            UtileUseKt.changeButtonBackground(1,binding.lafinish)
            // Routing: an unfinished step 0 or 1 reopens role choosing at that step, any other
            // unfinished step goes to gotoTarget, and a null or finished result goes to the
            // default company.
            if (res!=null&&res.finish==false&&(res.step==1||res.step==0)){
                UtilUsetTurn.gotoRoleChose(this, res.step?:0)
            }else if (res!=null&&res.finish==false){
                UtilUsetTurn.gotoTarget(this, res);
            }else{
                UtilUsetTurn.gotoDefaultCompany(this);
            }
        })

        loginVm.state.observe(this, Observer { networkState ->
            UtileUseKt.changeButtonBackground(1,binding.lafinish)
            ToastUtils.toast(this, networkState.message+"")
        })
    }

    /**
     * Builds ids with a trailing comma, e.g. ids 3 and 7 checked give "3,7,". With none checked it
     * gives "", which callers test with isEmpty.
     */
    fun getChoseRole():String{
        var choseIds =""
        lists.forEach {
           if( it.check==true) {
               choseIds = choseIds + it.id + ","
           }
        }
        return choseIds
    }

    /**
     * Same shape as getChoseRole but joins value, e.g. "A,B,".
     */
    fun getChoseRoleName():String{
        var choseIds =""
        lists.forEach {
            if( it.check==true) {
                choseIds = choseIds + it.value + ","
            }
        }
        return choseIds
    }
}
