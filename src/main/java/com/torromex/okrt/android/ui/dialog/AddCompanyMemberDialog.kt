/*
 * Shows an employee list loaded from TaskAtEmployeeCacheMgr, lets the user search and select
 * entries, and passes the selection to callback when commit is tapped. isShowAdmin and alredyUser
 * are read when the cache result arrives, so they must be set before then. Loaded entries fill
 * employeeList, and both search listeners filter it by name into the adapter. The view binding is
 * held only between getBindingContentView and onDestroyView.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.util.DeviceUtil

/**
 * 艾特员工列表dialog
 */
class AddCompanyMemberDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): AddCompanyMemberDialog {
            return AddCompanyMemberDialog()
        }
    }

    private var binding: DialogAtEmployeeBinding? = null

    /**
     * Receives the adapter's selected items on commit; it is not invoked when nothing is selected.
     */
    var callback: ((List<EmployeeItem>) -> Unit)? = null

    /**
     * When false, the signed-in user, matched by id from MyApplication's userPojo, is dropped from
     * the loaded list.
     */
    var isShowAdmin = false

    /**
     * Ids excluded when the cache is loaded; each entity's id is checked against this list.
     */
    var alredyUser: List<String> = mutableListOf()


    override fun getTheme() = R.style.okr_dialog_theme

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        DialogAtEmployeeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    private val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(true)
    }

    /**
     * The unfiltered source after exclusions, so clearing the search query restores every loaded
     * row.
     */
    val employeeList = mutableListOf<EmployeeItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            rvEmployeeList.layoutManager = LinearLayoutManager(context)
            employeeAdapter.setChoiceMode(2)
            rvEmployeeList.adapter = employeeAdapter
            slideBar.visibility = View.GONE

            atCancel.setOnClickListener { dismiss() } //取消
            atCommit.setOnClickListener { //确定
                // An empty selection keeps the dialog open and skips the callback.
                if (employeeAdapter.selectedList.isNotEmpty()) {
                    callback?.invoke(employeeAdapter.selectedList)
                    dismiss()
                }
            }
            //搜索
            searchUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The match is a case-sensitive substring check on the trimmed query, e.g.
                    // "an" matches "Dan" but not "Andy"; a blank query restores the full list.
                    employeeAdapter.setList(
                        if (TextUtils.isEmpty(s.toString().trim())) {
                            employeeList
                        } else {
                            employeeList.filter {
                                it.name.contains(s.toString().trim())
                            }
                        }
                    )
                }

            })
            // The Send action applies the same filter and consumes the event; any other action
            // returns false so default handling continues.
            searchUser.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    employeeAdapter.setList(
                        if (TextUtils.isEmpty(v.text.toString().trim())) {
                            employeeList
                        } else {
                            employeeList.filter {
                                it.name.contains(v.text.toString().trim())
                            }
                        }
                    )
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            context?.also {
                TaskAtEmployeeCacheMgr.getEmployeeCache(it) {
                    if (it == null) {
                        slideBar.visibility = View.GONE
                    } else {
                        // Both lists are reset before refilling, so a repeated cache result
                        // neither duplicates rows nor keeps stale selections.
                        employeeList.clear()
                        employeeAdapter.selectedList.clear()
                        for (a in it) {
                            for (entity in a.userInfos!!) {
                                if (!alredyUser.contains(entity.id)) {
                                    employeeList.add(entity)
                                }
                            }
                        }
                        if (!isShowAdmin) {
                            // The loop keeps the last matching position, so if the user's id
                            // appears twice, only the later copy is removed.
                            var index = -1
                            for (index1 in employeeList.indices) {
                                if (MyApplication.getInstance()?.userPojo?.userInfo?.id?.equals(employeeList[index1].id) == true) {
                                    index = index1
                                }
                            }
                            if (index != -1 && employeeList.size > index) {
                                employeeList.removeAt(index)
                            }
                        }
                        // The adapter receives a separate ArrayList, so its data list and
                        // employeeList are different objects.
                        employeeAdapter.setNewInstance(ArrayList(employeeList))
                        employeeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 显示在底端,弹窗充满屏幕
     */
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is 70% of the device height, e.g. 2000 px gives 1400, with the
        // multiplication done before the integer division.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 7 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; later binding?.run blocks
        // then do nothing.
        binding = null
    }


    override fun useBottomSheet(): Boolean {
        return true
    }
}
