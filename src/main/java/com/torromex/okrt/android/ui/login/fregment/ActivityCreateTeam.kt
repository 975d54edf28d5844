/*
 * Screen that creates a team and then moves the user on to the next screen. Before it sends
 * anything, it checks the team name and, when those fields are shown, the user name and account
 * type. After LoginVM.createTeam succeeds, a chain of observers runs: it makes the new team the
 * default company, loads the default team, then either asks for a new name or refreshes the token
 * and queries progress, whose result picks the next screen. Text watchers and radio listeners
 * switch the submit button between background states 0 and 1 as the input changes. Failure
 * statuses 52012 and 52020 open OverLimitMemberActivity instead.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCreateTermBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt.changeButtonBackground

/**
 * 描述：创建团队
 */
class ActivityCreateTeam : BaseActivity() {

    private lateinit var binding: ActivityCreateTermBinding
    /**
     * Created lazily and scoped to this activity, so the click handler, every observer and
     * onActivityResult share the same LoginVM instance.
     */
    val loginVm by lazy { ViewModelProvider(this)[LoginVM::class.java] }
    /**
     * Read once from the launching intent; initdata compares it with MainActivity.javaClass.name,
     * as onCreate does with its own copy.
     */
    val comfrom by lazy { intent.getStringExtra("comfrom") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTermBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            // The try surrounds only the registration of the listener; the lambda body runs later,
            // on each click, outside this try.
            try {
                tvJoinTeam.setOnClickListener {
                    if (initdata()) {
                        //注册
                        changeButtonBackground(0, tvJoinTeam)
                        if (llUserType.visibility == View.VISIBLE)
                            // The account type row is visible, so the type goes as a third
                            // argument: "1" when rbCompany is checked, otherwise "0".
                            loginVm.createTeam(etTeamName.text.toString(), etName.text.toString(),
                                    if (rbCompany.isChecked) {
                                        "1"
                                    } else {
                                        "0"
                                    }
                            )
                        else
                            loginVm.createTeam(etTeamName.text.toString(), etName.text.toString())
                    }
                }
            } catch (e: Exception) {
            }
            val stringExtra = intent.getStringExtra("comfrom")
            // The name field and type row stay hidden when the launcher's "comfrom" extra equals
            // MainActivity.javaClass.name.
            if (MainActivity.javaClass.name != stringExtra) {
                val name = MyApplication.getInstance()?.userPojo?.userInfo?.name
                // If the stored user has no name (null or ""), the name field and type row are
                // shown and company is preselected, so only the name is left to fill in.
                if (name == null || name.isEmpty()) {
                    llUserType.visibility = View.VISIBLE
                    etName.visibility = View.VISIBLE
                    rbCompany.isChecked = true
                } else {
                    etName.visibility = View.GONE
                    llUserType.visibility = View.GONE
                }
            } else {
                etName.visibility = View.GONE
                llUserType.visibility = View.GONE
            }
            laRlToolbar.setOnClickListener { finish() }
            loginVm.createTeam.observe(this@ActivityCreateTeam) {
                //创建成功
                loginVm.intoDefaultCompanyNew(it.id ?: "")
                MaiDianUtil.sendTrackData(2, "")
            }
            loginVm.changeDefaultCompany.observe(this@ActivityCreateTeam) {
                // After the default company changes, the default team is loaded, and defultList
                // decides the next step.
                loginVm.getDefultTeam()
            }
            loginVm.defultList.observe(this@ActivityCreateTeam) {
                // Equal values, including both null, mean no separate display name is set yet, so
                // ActivityNewName is opened; otherwise the token is refreshed and progress is
                // queried.
                if (it.userInfo?.name == it.userInfo?.username) {
                    changeButtonBackground(1, tvJoinTeam)
                    startActivity(Intent(this@ActivityCreateTeam, ActivityNewName::class.java))
                } else {
                    loginVm.refreshTokenAndQueryProcess()
                }
            }
            loginVm.state.observe(this@ActivityCreateTeam) {
                //添加失败的情况
                when (it.status) {
                    // Only these two statuses open the over-limit screen. The company name and id
                    // come from interUserInfo, and this activity finishes.
                    52012, 52020 -> {//人数太多不能加入
                        val intent =
                                Intent(this@ActivityCreateTeam, OverLimitMemberActivity::class.java)
                        intent.putExtra("info", loginVm.interUserInfo.value?.companyName)
                        intent.putExtra("companyId", loginVm.interUserInfo.value?.companyId)
                        intent.putExtra("errorCode", it.status ?: 52012)
                        startActivity(intent)
                        finish()
                    }
                }
                // Runs for every state, including the two above, so the button always returns to
                // state 1 after a failure.
                changeButtonBackground(1, tvJoinTeam)
            }
            loginVm.queryCurrentProcessResult.observe(this@ActivityCreateTeam) { data ->
                changeButtonBackground(1, tvJoinTeam)
                // Unfinished with step 0 or 1 opens role choice, and any other unfinished step
                // goes to gotoTarget. A null result or a finished process leads to the default
                // company.
                if (data != null && data.finish == false) {
                    if (data.step == 1 || data.step == 0)
                        UtilUsetTurn.gotoRoleChose(this@ActivityCreateTeam, data.step ?: 0)
                    else
                        UtilUsetTurn.gotoTarget(this@ActivityCreateTeam, data)
                } else
                    UtilUsetTurn.gotoDefaultCompany(this@ActivityCreateTeam)
            }
            // Consumes only Enter key events. Actions without a KeyEvent return false and keep
            // their default handling.
            etName.setOnEditorActionListener { _, _, event -> event != null && event.keyCode == KeyEvent.KEYCODE_ENTER }
            etTeamName.setOnEditorActionListener { _, _, event -> event != null && event.keyCode == KeyEvent.KEYCODE_ENTER }
            // Same condition as above: the name watcher is attached only when the name field can
            // be shown.
            if (MainActivity.javaClass.name != stringExtra) {
                etName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // rbPerson.isChecked != rbCompany.isChecked holds only when exactly one
                        // type is chosen. Team name, name and type must all be set for state 1.
                        if (!TextUtil.isEmpty(etTeamName.text.toString()) && rbPerson.isChecked != rbCompany.isChecked) {
                            if (!TextUtil.isEmpty(p0.toString())) {
                                changeButtonBackground(1, tvJoinTeam)
                            } else {
                                changeButtonBackground(0, tvJoinTeam)
                            }
                        } else {
                            changeButtonBackground(0, tvJoinTeam)
                        }
                    }
                })
            }
            etTeamName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    if (!TextUtil.isEmpty(p0.toString())) {
                        // When the name field is hidden, a non-empty team name alone is enough for
                        // state 1.
                        if (etName.visibility == View.VISIBLE) {
                            if (!TextUtil.isEmpty(etName.text.toString()) && rbPerson.isChecked != rbCompany.isChecked) {
                                changeButtonBackground(1, tvJoinTeam)
                            } else {
                                changeButtonBackground(0, tvJoinTeam)
                            }
                        } else {
                            changeButtonBackground(1, tvJoinTeam)
                        }
                    } else {
                        changeButtonBackground(0, tvJoinTeam)
                    }
                }
            })
            // p1 is rbCompany's new checked state. State 1 needs it to differ from rbPerson and
            // both text fields to be non-empty.
            rbCompany.setOnCheckedChangeListener { button, p1 ->
                if (p1 != rbPerson.isChecked && !TextUtil.isEmpty(etName.text.toString()) && !TextUtil.isEmpty(etTeamName.text.toString())) {
                    // 绑定与未绑定 company组织类型选择
                    changeButtonBackground(1, tvJoinTeam)
                } else {
                    changeButtonBackground(0, tvJoinTeam)
                }
            }
            rbPerson.setOnCheckedChangeListener { button, p1 ->
                if (p1 != rbCompany.isChecked && !TextUtil.isEmpty(etName.text.toString()) && !TextUtil.isEmpty(etTeamName.text.toString())) {
                    // 绑定与未绑定 person组织类型选择
                    changeButtonBackground(1, tvJoinTeam)
                } else {
                    changeButtonBackground(0, tvJoinTeam)
                }
            }
        }
    }

    /**
     * Returns true only when every rule passes. The first failing rule shows its message and
     * returns false.
     */
    private fun initdata() = binding.run {
        when {
            // If userPojo, userInfo or name is null, `?: false` makes this rule false. For
            // example, with a null stored name, an empty name field still passes.
            TextUtil.isEmpty(etName.text.toString()) && MainActivity.javaClass.name != comfrom && MyApplication.getInstance().userPojo?.userInfo?.name?.isEmpty() ?: false -> {
                ToastUtils.toast(this@ActivityCreateTeam, "请输入用户名")
                false
            }
            TextUtil.isEmpty(etTeamName.text.toString()) -> {
                ToastUtils.toast(this@ActivityCreateTeam, "请输入公司名称")
                false
            }
            // 绑定与未绑定 company组织类型选择
            llUserType.visibility == View.VISIBLE && rbCompany.isChecked == rbPerson.isChecked -> {
                showToastCenter("请选择账号类型")
                false
            }
            else -> true
        }
    }

    // 用于刷新跳转
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 51 repeats the token refresh and progress query, and the
        // queryCurrentProcessResult observer then opens the next screen again.
        if (requestCode == 51) {
            loginVm.refreshTokenAndQueryProcess()
        }
    }
}
