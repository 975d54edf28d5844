/*
 * Shows a bottom sheet with a cancel button and two action buttons. The modify button passes 0 to
 * callback and the delete button passes 1. Every button then dismisses the dialog. The caller sets
 * callback after newInstance and before showing the dialog; if callback is null, the action
 * buttons only close the sheet.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogKrSettleBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

@Suppress("DEPRECATION")
class KrSettleDialog : OkrBaseDialog() {
    private var binding: DialogKrSettleBinding? = null
    /**
     * Called with 0 for modify or 1 for delete, just before the dialog dismisses.
     */
    var callback: ((Int) -> Unit)? = null
    var posi = 0
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogKrSettleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached only when the binding was inflated.
        binding?.apply {
            dialogCancel.setOnClickListener {
                dismiss()
            }
            tvModify.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
            //删除
            tvDeleteKr.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog stops referencing views that have been destroyed.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): KrSettleDialog {
            return KrSettleDialog()
        }
    }

}
