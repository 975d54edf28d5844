/*
 * Shows the teams passed in through the launching intent, lets the user pick one as the default
 * team, and then moves on to the next screen. A picked row starts a chain of view-model calls,
 * each answered through LiveData. The chain runs intoDefaultCompany, then a reload of the user's
 * info, then either a rename screen or a token refresh and process query, and finally a jump
 * chosen from the process result. The lists field is shared by the adapter and the click handler,
 * so it must be filled before the adapter is built.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.databinding.ActivityDetaultTeamBinding
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.UtilUsetTurn

class AcvitityDefultTeam : BaseActivity() {
    /**
     * Created on first access, which happens in onCreate, and scoped to this activity.
     */
    val loginVm by lazy { ViewModelProvider(this)[LoginVM::class.java] }
    /**
     * The adapter receives this same list instance, so a clicked position indexes the row the user
     * saw.
     */
    val lists: MutableList<CompanyDefaultList> = mutableListOf()
    var adaptation: AdapterDefaultTeamList? = null
    private lateinit var binding: ActivityDetaultTeamBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetaultTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When present, this extra must be a DefaultCompanyInfo, because it is cast without a
        // check further down.
        val defaultCompady = intent.getSerializableExtra("data")
        // Defaults to false, so the create entry stays hidden unless the caller opts in.
        val canCreate = intent.getBooleanExtra("canCreate", false)
        with(binding) {
            laRlToolbar.setOnClickListener { finish() }
            //不可创建时隐藏创建团队入口
            if (canCreate) {
                tvCreateTeam.isVisible = true
            } else {
                tvCreateTeam.isVisible = false
            }
            tvCreateTeam.setOnClickListener {
                startActivity(Intent(this@AcvitityDefultTeam, ActivityCreateTeam::class.java))
                // Closing this screen means Back from the create screen does not return here.
                finish()
            }
        }
        //有团队数据时展示团队列表
        if (defaultCompady != null) {
            val data = defaultCompady as DefaultCompanyInfo
            val companyList = data.companyList
            // A null or empty list leaves the layout's own text and an empty recycler; with 3
            // companies the text reads "有3个团队,点击可直接加入".
            if (companyList != null && companyList.size > 0) {
                lists.addAll(companyList)
                binding.tvContent.text = "有${companyList.size}个团队,点击可直接加入"
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // Built after lists is filled, so no change notification is needed for the first display.
        adaptation = AdapterDefaultTeamList(this, lists)
        binding.recycler.adapter = adaptation
        //团队被选中后,变更默认团队
        adaptation!!.itemClick = object : ItemClick {
            override fun click(position: Int) {
                // A company with no id is sent as an empty string.
                loginVm.intoDefaultCompany(lists[position].id ?: "")
            }
        }
        //接口返回后
        loginVm.changeDefaultCompany.observe(this) {
            loginVm.getDefultTeam()
        }
        //拿到我的信息后,
        loginVm.defultList.observe(this) {
            // Two null names also compare equal here, so they also open the rename screen.
            if (it.userInfo?.name == it.userInfo?.username) {
                startActivity(Intent(this, ActivityNewName::class.java))
            } else {
                loginVm.refreshTokenAndQueryProcess()
            }
        }
        //状态返回
        loginVm.state.observe(this) {
            showToast(it.message)
            // A state report shows the create-team entry only when canCreate allows it.
            binding.tvCreateTeam.isVisible = canCreate
        }
        //根据返回的流程标识决定跳转页面
        loginVm.queryCurrentProcessResult.observe(this@AcvitityDefultTeam) {
            // A null finish flag falls to the else branch. Step 0 or 1 opens role choice, step 2
            // goes to gotoTarget, and a finished or null result goes to the default-company
            // screen.
            if (it != null && it.finish == false) {
                if (it.step == 1 || it.step == 0) {
                    UtilUsetTurn.gotoRoleChose(this@AcvitityDefultTeam, it.step ?: 0)
                } else {
                    UtilUsetTurn.gotoTarget(this@AcvitityDefultTeam, it)
                }
            } else {
                UtilUsetTurn.gotoDefaultCompany(this@AcvitityDefultTeam)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 51 is handled, and the result code and data are ignored.
        if (requestCode == 51) {
            loginVm.refreshTokenAndQueryProcess()
        }
    }
}
