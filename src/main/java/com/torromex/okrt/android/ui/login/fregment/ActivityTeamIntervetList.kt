/*
 * Shows the companies passed in the "data" intent extra as a checklist, lets the user join the
 * checked ones or skip joining, and then moves to a next screen based on what LoginVM reports. Row
 * taps flip each item's checked flag. initSendTeamData rebuilds choseList and submitId from those
 * flags for both the row handler and the join button. The observers registered in onCreate chain
 * the flow: joinSuccess requests the default-team data, defultList chooses between renaming,
 * entering the chosen company, refreshing the token or picking a default, state maps server status
 * codes to result screens, and queryCurrentProcessResult makes the final jump.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.databinding.ActivityInviterTeamBinding
import com.torromex.okrt.android.pojo.CompanySimpleVoList
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.NoCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.login.ReviewingJoinActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtilUsetTurn.gotoDefaultCompany
import com.torromex.okrt.android.util.UtilUsetTurn.gotoRoleChose
import com.torromex.okrt.android.util.UtilUsetTurn.gotoTarget
import com.torromex.okrt.android.util.UtileUseKt.changeButtonBackground

class ActivityTeamIntervetList : BaseActivity() {
    val loginVm: LoginVM by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }
    var adaptation: AdapterJoinTeamList? = null
    /**
     * Shared by reference with the adapter, so any change to it must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    val lists: MutableList<CompanySimpleVoList> = mutableListOf()
    /**
     * Cleared and refilled on each initSendTeamData call, and this same list object is handed to
     * joinTeam.
     */
    val choseList: MutableList<String> = mutableListOf()
    /**
     * Id of the first checked company, or empty when nothing is checked.
     */
    var submitId = ""
    /**
     * Stays false when no extra was passed, and becomes true for any companyCount other than "0",
     * null included.
     */
    var isHaveTeam = false
    private lateinit var binding: ActivityInviterTeamBinding
    var defaultData: DefaultCompanyInfo? = null
    /**
     * Set by the join button and cleared by the create button; the defultList observer enters
     * submitId's company only while it is true.
     */
    var choseTeam = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviterTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val serializableExtra = intent.getSerializableExtra("data")
        binding.laRlToolbar.setOnClickListener { finish() }
        if (serializableExtra != null) {
            val child =serializableExtra as InverterCompanyInfo
            val size = child.companySimpleVoList?.size ?: 0
            if (size > 0) {
                child.companySimpleVoList?.let { lists.addAll(it) }
            }
            // Putting the literal first means a null companyCount falls into the else branch
            // instead of throwing.
            if ("0" == child.companyCount){
                binding.tvCreateTeam.text = "创建团队"
                binding.netRemind.visibility = View.GONE
                binding.cbNextCliam.visibility = View.GONE
            }else{
                binding.tvCreateTeam.text = "暂不加入，进入源目标"
                binding.netRemind.visibility = View.VISIBLE
                binding.cbNextCliam.visibility = View.VISIBLE
            }
            isHaveTeam = "0" != child.companyCount
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adaptation = AdapterJoinTeamList(this, lists)
        binding.recycler.adapter = adaptation
        adaptation?.itemClick = object : ItemClick {
            override fun click(position: Int) {
                // A null flag counts as unchecked, so the first tap on a row sets it to true.
                lists[position].checked = !(lists[position].checked ?: false)
                adaptation?.notifyDataSetChanged()
                // For example, with two rows checked, unchecking one leaves a size of 1, so the
                // button stays in state 1; unchecking both gives 0.
                if (initSendTeamData().size > 0) {
                    changeButtonBackground(1, binding.tvJoinTeam)
                } else changeButtonBackground(0, binding.tvJoinTeam)
            }
        }
        binding.tvJoinTeam.setOnClickListener {
            if (initSendTeamData().size > 0) {
                // Shows the button in state 0 while the join runs; the state and process observers
                // set it back to 1.
                changeButtonBackground(0, binding.tvJoinTeam)
                loginVm.joinTeam(choseList)
                choseTeam = true
                // With the checkbox ticked, interCompanynoInterver is sent together with the join.
                if (binding.cbNextCliam.isChecked) loginVm.interCompanynoInterver()
            } else ToastUtils.toast(this, "请至少选择一个企业")
        }
        binding.tvCreateTeam.setOnClickListener {
            choseTeam = false
            // Blocks repeated taps while the request runs. The defultList observer's fallback
            // branch and the state observer's toast branch make it clickable again.
            binding.tvCreateTeam?.isClickable = false
            // With no team, the user goes to NoCompanyActivity; otherwise the default-team data is
            // fetched and handled by the defultList observer.
            if (!isHaveTeam) {
                changeButtonBackground(1, binding.tvJoinTeam)
                startActivity(Intent(this, NoCompanyActivity::class.java))
                finish()
            } else loginVm.getDefultTeam()
            // Still runs in the no-team branch, because finish() does not return from the
            // listener.
            if (binding.cbNextCliam.isChecked) loginVm.interCompanynoInterver()
        }
        loginVm.joinSuccess.observe(this, { er ->
            if (er) loginVm.getDefultTeam()
        })
        loginVm.changeDefaultCompany.observe(this, {
            //加入后设置默认团队并刷新token
            loginVm.refreshTokenAndQueryProcess()
        })
        loginVm.defultList.observe(this, { list ->
            defaultData = list
            // Matches when name equals username, including when both are null, and then sends the
            // user to set a new name first.
            if (list.userInfo?.name == list.userInfo?.username) {
                changeButtonBackground(1, binding.tvJoinTeam)
                startActivity(Intent(this, ActivityNewName::class.java))
                finish()
            } else if (choseTeam && !TextUtil.isEmpty(submitId))
                loginVm.intoDefaultCompany(submitId)
            else {
                binding.tvCreateTeam.isClickable = true
                val size = list.companyList?.size ?: 0
                if (size > 0) {
                    var isHaveDefult = false
                    // For example, isDefault values [0, 1] mark a default and lead to a token
                    // refresh, while [null, 0] open the default-team chooser.
                    list.companyList?.forEach {
                        if (it.isDefault != null && it.isDefault == 1)
                            isHaveDefult = true
                    }
                    if (isHaveDefult) loginVm.refreshTokenAndQueryProcess()
                    else UtilUsetTurn.gotoDefaulltTeamCHose(this, list)
                } else {
                    changeButtonBackground(1, binding.tvJoinTeam)
                    startActivity(Intent(this, NoCompanyActivity::class.java))
                    finish()
                }
            }
        })
        loginVm.state.observe(this, { httpApiState ->
            when (httpApiState.status) {
                52016 -> {
                    val intent = Intent(this, ReviewingJoinActivity::class.java)
                    intent.putExtra("info", loginVm.interUserInfo.value?.companyName)
                    startActivity(intent)
                    finish()
                }
                52020, 52012 -> {
                    //售罄
                    val intent = Intent(this, OverLimitMemberActivity::class.java)
                    intent.putExtra("info", loginVm.interUserInfo.value?.companyName)
                    intent.putExtra("companyId", loginVm.interUserInfo.value?.companyId)
                    // Passes the actual status so the next screen can tell the two grouped codes
                    // apart.
                    intent.putExtra("errorCode", httpApiState.status
                            ?: 52012)
                    startActivity(intent)
                    finish()
                }
                52017 -> {
                    startActivity(Intent(this, RefuseJoinActivity::class.java).apply {
                        putExtra("info", loginVm.interUserInfo.value?.companyName)
                    })
                    finish()
                }
                52014 -> {
                    startActivity(Intent(this, GetOutCompanyActivity::class.java))
                    finish()
                }
                else -> {
                    showToast(httpApiState.message)
                    binding.tvCreateTeam.isClickable = true
                }
            }
            // Runs after every status, so the join button is always restored here.
            changeButtonBackground(1, binding.tvJoinTeam)

        })
        //差流程
        loginVm.queryCurrentProcessResult.observe(this) { process ->
            changeButtonBackground(1, binding.tvJoinTeam)
            // A null result only restores the button and does nothing else.
            if (process == null) return@observe
            if (process.finish == false) {
                // Steps 0 and 1 go to role choice; any other step, null included, goes to
                // gotoTarget. A null finish flag leads to gotoDefaultCompany.
                if (process.step == 1 || process.step == 0)
                    gotoRoleChose(this, process.step ?: 0)
                else gotoTarget(this, process)
            } else {
                gotoDefaultCompany(this)
            }
        }
    }

    /**
     * Scans every row in order, so calling it also resets choseList and submitId before refilling
     * them.
     */
    private fun initSendTeamData(): MutableList<String> {
        choseList.clear()
        submitId = ""
        val idList = ArrayList<String>()
        for (index in 0.until(lists.size)) {
            if (lists[index].checked == true) {
                // A null invitation id is stored as "", so that row still counts toward the size
                // check.
                choseList.add(lists[index].companyInvitationId?:"")
                idList.add(lists[index].id?:"")
            }
        }
        // Only the first checked row is kept: with rows 2 and 5 checked, submitId is the id of row
        // 2.
        if (idList.size > 0) submitId = idList[0]
        return choseList
    }

    private fun initObserVer() {
        loginVm.interCompanyInfo.observe(this, { list ->
            val size = list.companySimpleVoList?.size ?: 0
            if (size > 0) {
                list.companySimpleVoList?.let { lists.addAll(it) }
                adaptation?.notifyDataSetChanged()
            }
        })
    }
}
