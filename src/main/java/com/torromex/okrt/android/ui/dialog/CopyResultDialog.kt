/*
 * Shows a dialog with a close button and an update button, reports 0 or 1 to the caller's
 * callback, then dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.DialogCopyResultBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class CopyResultDialog : OkrBaseDialog() {

    companion object {
        /**
         * Creates a new dialog with no arguments on each call; the caller sets callback before
         * showing it.
         */
        fun getInstance(): CopyResultDialog{
            val dialog = CopyResultDialog()
            return dialog
        }
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCopyResultBinding.inflate(inflater,container,false)
        return binding!!.root
    }
    /**
     * Filled in getBindingContentView and cleared in onDestroyView.
     */
    private var binding: DialogCopyResultBinding ?= null
    var callback: ((data: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close reports 0 and update reports 1, and each button then dismisses the dialog.
        binding?.dialogClose?.setOnClickListener {
            callback?.invoke(0)
            dismiss()
        }
        binding?.dialogUpdate?.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
