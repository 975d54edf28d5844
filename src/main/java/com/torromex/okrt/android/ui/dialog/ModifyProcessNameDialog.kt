/*
 * Offers a bottom-sheet menu of three process actions and reports the picked one to callback as a
 * number. Each action button invokes callback with its own code and then dismisses, while cancel
 * only dismisses. The dialog takes no arguments and keeps no state besides the view binding.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyProcessNameBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class ModifyProcessNameDialog : OkrBaseDialog() {
    companion object {
        private const val CACHE_SIZE = "cache_size"

        fun newInstance(): ModifyProcessNameDialog {
            return ModifyProcessNameDialog()
        }
    }

    private var binding: DialogModifyProcessNameBinding? = null
    /**
     * Receives 1 for editName, 2 for createProcess and 3 for deleteProcess, and is not invoked on
     * cancel.
     */
    var callback: ((Int) -> Unit)? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogModifyProcessNameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            dialogCancel.setOnClickListener {
                dismiss()
            }
            editName.setOnClickListener {
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // attached.
                callback?.invoke(1)
                dismiss()
            }
            createProcess.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }
            deleteProcess.setOnClickListener {
                callback?.invoke(3)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone so it is not kept past the view's lifetime.
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean {
        return true
    }

}
