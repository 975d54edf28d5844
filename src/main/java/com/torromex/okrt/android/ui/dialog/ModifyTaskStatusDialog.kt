/*
 * Bottom-sheet picker for a task status of 1, 2 or 3, shown as three checkable rows. The starting
 * position and a businessType come in as arguments, and onCreate reads them. Once the view exists,
 * switchChecked marks the matching row. Tapping a row checks it, reports its number through
 * callback and dismisses, while cancel dismisses without reporting.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyTaskStatusBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.extension.show

class ModifyTaskStatusDialog : OkrBaseDialog() {

    companion object {
        private const val POSITION = "POSITION"
        private const val BusinessType = "businessType"
        fun newInstance(posi: Int, businessType: Int): ModifyTaskStatusDialog {
            val f = ModifyTaskStatusDialog()
            val args = Bundle()
            args.putInt(POSITION, posi)
            args.putInt(BusinessType, businessType)
            f.arguments = args
            return f
        }
    }

    /**
     * 修改状态回调
     * @param Int 选中的状态（1、2、3）
     */
    var callback: ((Int) -> Unit)? = null
    private var binding: DialogModifyTaskStatusBinding? = null
    /**
     * Starting value for the check marks; -1 matches no row, so no row starts checked.
     */
    private var position = -1
    private var businessType = 0
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogModifyTaskStatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.dialogCancel.setOnClickListener {
                dismiss()
            }
            // When businessType is 1 the flag passed to show is false, so the going row is treated
            // differently for that type.
            it.ctvGoing.show(businessType != 1)
            switchChecked(position)
            it.ctvUntreat.setOnClickListener {
                switchChecked(1)
                callback?.invoke(1 )
                dismiss()
            }
            it.ctvGoing.setOnClickListener {
                switchChecked(2)
                callback?.invoke(2)
                dismiss()
            }
            it.ctvDone.setOnClickListener {
                switchChecked(3)
                callback?.invoke(3)
                dismiss()
            }
        }
    }

    /**
     * Checks only the row whose number equals posi and clears the others; any value outside 1 to 3
     * clears all three.
     */
    fun switchChecked(posi: Int) {
        binding?.let {
            it.ctvUntreat.isChecked = posi == 1
            it.ctvGoing.isChecked = posi == 2
            it.ctvDone.isChecked = posi == 3
        }
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the -1 fallbacks apply only when there are
        // no arguments at all.
        position = arguments?.getInt(POSITION) ?: -1
        businessType = arguments?.getInt(BusinessType) ?: -1
    }

    override fun useBottomSheet(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
