/*
 * Bottom-sheet dialog showing a department chooser layout. onViewCreated wires cancel to dismiss
 * and complete to submitData, then calls initView and subscribes to the ViewModel's department
 * LiveData. After that it requests departments with "-1". Each emission replaces the contents of
 * departmentList, which is the state the dialog's other methods can read.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentListItem
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.AnalysisVm

class DepartmentDialog: OkrBaseDialog() {

    /**
     * Created on first access in initObserve. It is scoped to this dialog via
     * ViewModelProvider(this), so it is not shared with the host activity.
     */
    private val analysisVm by lazy {
        ViewModelProvider(this)[AnalysisVm::class.java]
    }

    companion object {
        fun getInstance(): DepartmentDialog {
            return DepartmentDialog()
        }
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_department_choose, container, false)
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.ca_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.complete).setOnClickListener {
            submitData()
        }

        initView()

        initObserve()

        analysisVm.getDepartment("-1")
    }

    private fun initObserve() {
        // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        // Clearing before addAll keeps only the latest emission, with no duplicates across
        // updates.
        analysisVm.departmentList.observe(viewLifecycleOwner, Observer {
            departmentList.clear()
            departmentList.addAll(it)
        })
    }

    /**
     * Public and filled in place, so references to this list see each refresh. It is empty until
     * the first emission arrives.
     */
    val departmentList = ArrayList<DepartmentListItem>()


    private fun submitData() {

    }

    private fun initView() {

    }


}
