/*
 * Shows a bottom-sheet picker of employees from TaskAtEmployeeCacheMgr, with the ids in alredyUser
 * starting out selected. onViewCreated loads the cache and flattens every group's userInfos into
 * employeeList. It then adds the matching employees to the adapter's selectedList. Typing or the
 * send key filters employeeList by name into the adapter, and commit hands selectedList to
 * callback before dismissing. The caller should set alredyUser and callback before showing the
 * dialog, because the cache callback reads alredyUser.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.NestedRecycleview

class AddProjectClearAlreadyMemberDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): AddProjectClearAlreadyMemberDialog {
            return AddProjectClearAlreadyMemberDialog()
        }
    }

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so it is null outside that span.
     */
    private var binding: DialogAtEmployeeBinding? = null

    override fun getBindingContentView(inflater: LayoutInflater, parentView: ViewGroup?): View? {
        binding = DialogAtEmployeeBinding.inflate(inflater, parentView, false)
        return binding?.root
    }

    override fun useBottomSheet(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        rv_employee_list = view.findViewById(R.id.rv_employee_list)
        rv_employee_list.layoutManager = layoutManager
        employeeAdapter.setChoiceMode(2)
        rv_employee_list.adapter = employeeAdapter
        binding?.run {
            slideBar.visibility = View.GONE
            atCancel.setOnClickListener { dismiss() }
            atCommit.setOnClickListener {
                // Passes the adapter's selectedList object itself, not a copy, and then closes the
                // dialog.
                callback?.invoke(employeeAdapter.selectedList)
                dismiss()
            }
            context?.let {
                TaskAtEmployeeCacheMgr.getEmployeeCache(it) { employeeItems ->
                    if (employeeItems == null) {
                        slideBar?.visibility = View.GONE
                        return@getEmployeeCache
                    }
                    // Both lists are cleared first, so a repeated load replaces the earlier
                    // results instead of appending to them, and old selections are dropped.
                    employeeList.clear()
                    employeeAdapter.selectedList.clear()
                    employeeItems.forEachIndexed { _, item ->
                        run {
                          val childs = item.userInfos
                          // Members already in the project start out selected
                          childs?.forEach {
                              // Matching is by id, so with alredyUser = ["a7"] only the employee
                              // whose id is "a7" starts selected. An employee listed in two groups
                              // is added once per group.
                              if (alredyUser.contains(it.id)){
                                  employeeAdapter.selectedList.add(it)
                              }

                          }
                            if (!childs.isNullOrEmpty()) {
                                employeeList.addAll(childs)
                            }
                            item.userInfos?.size
                        }
                    }
                    // The adapter receives a copy, and employeeList stays the full source that
                    // every search filters from.
                    employeeAdapter.setNewInstance(ArrayList(employeeList))
                    employeeAdapter.notifyDataSetChanged()
                }
            }
            searchUser.setOnEditorActionListener(TextView.OnEditorActionListener { p0, p1, p2 ->
                if (p1 == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(p0.text.toString().trim())) {
                        employeeAdapter.setList(employeeList)
                        true
                    } else {
                        employeeAdapter.setList(employeeList!!.filter {
                            // A case-sensitive substring match on the trimmed query: "Li" keeps
                            // "Lin" but not "lin".
                            it.name.contains(
                                p0.text.toString().trim()
                            )
                        })
                        true
                    }
                } else {
                    false
                }
            }
            )
            searchUser.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                    if (TextUtils.isEmpty(p0.toString().trim())) {
                        employeeAdapter.setList(employeeList)
                    } else {
                        employeeAdapter.setList(employeeList!!.filter {
                            it.name.contains(
                                p0.toString().trim()
                            )
                        })
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is 70% of the screen height, with integer math: a 2000 px screen gives
        // 2000 * 7 / 10 = 1400 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 7 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference means the dialog keeps no views after they are destroyed.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    /**
     * Built on its first use in onViewCreated and kept for the life of this dialog object.
     */
    private val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(true)
    }

    /**
     * Called only on commit; cancel sends nothing.
     */
    var callback: ((List<EmployeeItem?>) -> Unit)? = null

    lateinit var rv_employee_list: NestedRecycleview

    /**
     * Ids of the members to preselect.
     */
    var alredyUser: MutableList<String> = ArrayList()

    val employeeList = mutableListOf<EmployeeItem>()


}
