/*
 * Dialog for choosing one workbench role. It observes the role list from WorkBenchVm, copies each
 * emission into roleList and the adapter, and only then asks the view model to load. The confirm
 * button reports the role at the adapter's selected position through callBack, or shows a toast
 * when nothing is selected.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogChoiceRolesBinding
import com.torromex.okrt.android.pojo.WbRoleListModel
import com.torromex.okrt.android.ui.adapter.ChoiceRolesAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.WorkBenchVm

class ChoiceRolesDialog : OkrBaseDialog() {

    private var binding : DialogChoiceRolesBinding ?= null

    /**
     * Scoped to this dialog, so the view model lives as long as the dialog instance.
     */
    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this).get(WorkBenchVm::class.java)
    }
    /**
     * Mirrors the adapter's data so that selectPosi indexes the same role here.
     */
    val roleList: MutableList<WbRoleListModel> = ArrayList()
    val adapter: ChoiceRolesAdapter by lazy {
        ChoiceRolesAdapter()
    }

    var callBack: ((wbRoleListModel: WbRoleListModel)->Unit) ?= null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogChoiceRolesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvEnsure?.setOnClickListener {
            // Any position other than -1 is treated as a chosen row.
            if (adapter.selectPosi != -1) {
                callBack?.invoke(roleList[adapter.selectPosi])
                dismiss()
            } else {
                toast("请选择工作台角色视图")
            }
        }
        binding?.rvRoles?.adapter = adapter
        // Bound to the view lifecycle so the observer goes away with the view; each emission
        // replaces both lists.
        workBenchVm.roleList.observe(this.viewLifecycleOwner){
            roleList.clear()
            roleList.addAll(it)
            adapter.setList(it)
        }

        // The load is requested only after the observer is in place.
        workBenchVm.loadRoleList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object{
        fun newInstance(): ChoiceRolesDialog {
            return ChoiceRolesDialog()
        }
    }
}
