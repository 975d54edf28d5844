/*
 * Tells the user that joining the named company was refused and lists that company's admins. The
 * name fills the refuse_info format string, and the companyId extra drives OkrVm.getAdmins. Each
 * adminsList emission fills the adapter and employeeItemList, and a child click passes that
 * employee's username to MyApplication.callSevice.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityRefuseJoinBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.AdminsAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.OkrVm

class RefuseJoinActivity : BaseActivity() {
	private lateinit var binding: ActivityRefuseJoinBinding
	val okrVm by lazy { ViewModelProviders.of(this).get(OkrVm::class.java) }
	val adapter by lazy { AdminsAdapter() }
	var employeeItemList: MutableList<EmployeeItem> = mutableListOf()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityRefuseJoinBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val companyName = intent?.getStringExtra("info")
		val companyId = intent?.getStringExtra("companyId")
		// A missing info extra becomes an empty string, so format still gets an argument.
		binding.gocaRefuseInfo.text = java.lang.String.format(getString(R.string.refuse_info), companyName ?: "")
		binding.rjaClose.setOnClickListener {
			finish()
		}
		binding.rvAdmins.adapter = adapter
		// The companyId is passed on even when the extra is absent and it is null.
		okrVm.getAdmins(companyId)
		okrVm.adminsList.observe(this) {
			adapter.setList(it)
			employeeItemList.addAll(it)
		}
		// The click position indexes employeeItemList, which must match the adapter's order.
		adapter.setOnItemChildClickListener { adapter, view, position ->
			MyApplication.callSevice(this, employeeItemList[position].username)
		}
	}
}
