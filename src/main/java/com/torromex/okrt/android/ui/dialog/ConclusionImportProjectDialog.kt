/*
 * Shows a bottom dialog listing projects fetched through ProjectVM and returns the ones the user
 * selected through callback when Done is tapped. onViewCreated wires Cancel and Done, attaches the
 * adapter with an empty-view layout, registers observers and then makes a single list request.
 * Each projectPersonalList emission replaces dataList and the adapter's contents, and each state
 * emission is shown as a toast.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogConclusionImportProjectBinding
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.ui.adapter.ConclusionImportProjectAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil

class ConclusionImportProjectDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): ConclusionImportProjectDialog {
            return ConclusionImportProjectDialog()
        }
    }

    private var binding: DialogConclusionImportProjectBinding? = null
    /**
     * The caller sets this after newInstance; if it is null, Done only dismisses the dialog.
     */
    var callback: ((data: List<MyProjectList>) -> Unit)? = null
    val projectVm:ProjectVM by lazy { ViewModelProvider(this)[ProjectVM::class.java] }
    val adapter: ConclusionImportProjectAdapter by lazy { ConclusionImportProjectAdapter() }
    var dataList : MutableList<MyProjectList> = arrayListOf()

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogConclusionImportProjectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancel.setOnClickListener { dismiss() }

            tvDone.setOnClickListener {
                // The selection is handed over before dismiss, while the adapter still holds it.
                callback?.invoke(adapter.selectedList)
                dismiss()
            }

            rvDataList.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
        }
        initObserver()
        // The list is requested once per view creation, after the observers are in place.
        projectVm.getMyProjectList("1","")
    }

    private fun initObserver() {
        projectVm.projectPersonalList.observe(viewLifecycleOwner) {
            // The list is cleared before it is filled, so each emission replaces the projects
            // instead of appending to them.
            dataList.clear()
            dataList.addAll(it)
            adapter.setList(dataList)
        }
        projectVm.state.observe(viewLifecycleOwner) {
            toast(it.message.toString())
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The height is nine tenths of the device height, using integer division.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding so the dialog holds no destroyed views.
        binding = null
    }
}
