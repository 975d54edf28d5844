/*
 * Shows a blocked-company screen whose title and message depend on the errorCode extra, and lists
 * the company's admins fetched through OkrVm. Each adminsList emission goes to the adapter and to
 * employeeItemList, which item clicks read. Tapping tvDownload calls LoginVM.quitCompany. When
 * loginOutCompany emits, the token is cleared, the user is sent to register or log in, and the
 * screen finishes.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityOverLimitBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.adapter.AdminsAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class OverLimitMemberActivity : BaseActivity() {
	val okrVm by lazy { ViewModelProviders.of(this).get(OkrVm::class.java) }
	val loginVm by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
	val adapter by lazy { AdminsAdapter() }
	/**
	 * Appended to on each adminsList emission so that a click position can be mapped back to an
	 * employee.
	 */
	var employeeItemList: MutableList<EmployeeItem> = mutableListOf()
	private lateinit var binding: ActivityOverLimitBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityOverLimitBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val companyId = intent?.getStringExtra("companyId")
		val companyName = intent?.getStringExtra("info")
		val canModify = intent?.getBooleanExtra("canModify", true)
		// A missing errorCode extra defaults to 52012, so the over-limit texts are shown.
		val errorCode = intent.getIntExtra("errorCode", 52012)
		binding.olaCompanyName.text = companyName ?: ""
		binding.rvAdmins.adapter = adapter
		// Only 52012 hides tvDownload; any other code shows it, and that button is the only path
		// to quitCompany.
		if (errorCode == 52012) {
			binding.tvTitle.text = "超出人数限制"
			binding.rjaReviewInfo.text = "该企业已超出人数限制，请联系管理员或切换企业"
			binding.tvDownload.gone()
		} else {
			binding.tvTitle.text = "您的账号已被管理员停用"
			binding.rjaReviewInfo.text = "您可以联系管理员,或者切换至其他企业,也可以创建企业"
			binding.tvDownload.visible()
		}
		okrVm.getAdmins(companyId)
		okrVm.adminsList.observe(this) {
			adapter.setList(it)
			employeeItemList.addAll(it)
		}
		// Clears the token in both MyApplication and OkrCommonSp before navigating, then finishes
		// this screen.
		loginVm.loginOutCompany.observe(this) {
			//修改token
			MyApplication.getInstance().setToken("")
			OkrCommonSp.commonSp.token = ""
			// Passes 1 here, pairing with the 0 passed when tvDownload is tapped.
			UtileUseKt.changeButtonBackground(1, binding.tvDownload)
			UtilUsetTurn.gotoRegisAndLogin(this)
			finish()
		}
		// The position indexes employeeItemList, so that list must line up with the adapter's
		// data.
		adapter.setOnItemChildClickListener { adapter, view, position ->
			MyApplication.callSevice(this, employeeItemList[position].username)
		}
		binding.tvDownload.setOnClickListener {
			UtileUseKt.changeButtonBackground(0, binding.tvDownload)
			// The company and user ids come from the stored userPojo, not from the companyId
			// extra.
			loginVm.quitCompany(QuitCompanyData(MyApplication.getInstance().userPojo?.userInfo?.companyId, MyApplication.getInstance().userPojo?.userInfo?.id))
		}
		binding.olaClose.setOnClickListener {
			finish()
		}
	}
}
