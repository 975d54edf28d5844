/*
 * Lets the user choose which level an item belongs to: company, department, team or personal.
 * newInstance stores the current choice in the fragment arguments, onCreate reads it into posi,
 * and onViewCreated wires the buttons and then highlights that choice through setSelect. Each
 * option button reports a code in the hundreds through callback and dismisses: company 100,
 * department 200, team 300, personal 400. setSelect accepts both those codes and the 0-3 indices,
 * so a caller may pass either form.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrModifyBelongBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

//选择修改所属弹窗
class OkrModifyBelongDialog : OkrBaseDialog() {
    private var binding: DialogOkrModifyBelongBinding? = null
    var callback: ((Int) -> Unit)? = null
    /**
     * Holds the current selection once onCreate runs. It is either a 0-3 index or a 100-400 code,
     * depending on what the caller passed to newInstance.
     */
    var posi: Int = 0

    companion object {
        //0.个人 1.部门 2.公司 3.团队
        private const val SELECTED = "SELECTED"

        /**
         * Passing the choice through arguments instead of a field lets it survive when the system
         * recreates the fragment. The default of 0 highlights personal.
         */
        fun newInstance(type: Int = 0): OkrModifyBelongDialog {
            val dialog = OkrModifyBelongDialog()
            val bundle = Bundle()
            bundle.putInt(SELECTED, type)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogOkrModifyBelongBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0, which means personal, when there are no arguments.
        posi = arguments?.getInt(SELECTED) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { bind ->
            //取消
            bind.dialogCancel.setOnClickListener {
                dismiss()
            }
            //公司
            bind.tvCompany.setOnClickListener {
                callback?.invoke(100)
                dismiss()
            }
            //团队
            bind.tvTeam.setOnClickListener {
                callback?.invoke(300)
                dismiss()
            }
            //部门
            bind.tvDepartment.setOnClickListener {
                callback?.invoke(200)
                dismiss()
            }
            //个人
            bind.tvPersonal.setOnClickListener {
                callback?.invoke(400)
                dismiss()
            }
        }
        // Runs after the listeners are set, while binding is non-null. A call to setSelect before
        // the view exists or after onDestroyView does nothing, because binding is null then.
        setSelect(posi)
    }

    // 0.个人 1.部门 2.公司 3.团队
    fun setSelect(posi: Int) {
        // For each recognised value, exactly one view is marked selected. For example, 2 or 100
        // selects only tvCompany, and 3 or 300 selects only tvTeam. Any other value leaves the
        // current selection states unchanged. The option buttons do not call this, since they
        // dismiss at once.
        binding?.let { bind ->
            when (posi) {
                0, 400 -> {
                    bind.apply {
                        tvCompany.isSelected = false
                        tvDepartment.isSelected = false
                        tvTeam.isSelected = false
                        tvPersonal.isSelected = true
                    }
                }
                1, 200 -> {
                    bind.apply {
                        tvCompany.isSelected = false
                        tvDepartment.isSelected = true
                        tvPersonal.isSelected = false
                        tvTeam.isSelected = false
                    }
                }
                2, 100 -> {
                    bind.apply {
                        tvCompany.isSelected = true
                        tvDepartment.isSelected = false
                        tvPersonal.isSelected = false
                        tvTeam.isSelected = false
                    }
                }
                3, 300 -> {
                    bind.apply {
                        tvTeam.isSelected = true
                        tvDepartment.isSelected = false
                        tvPersonal.isSelected = false
                        tvCompany.isSelected = false
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean {
        //使用BottomSheetDialog样式
        return true
    }
}
