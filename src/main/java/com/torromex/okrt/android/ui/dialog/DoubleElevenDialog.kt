/*
 * Shows an image dialog with a close icon and an action image, and reports the choice through
 * callback: 0 for close and 1 for the action, each followed by dismiss. Both images are set in
 * code, so they replace whatever the layout declares.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogFreePlanBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class DoubleElevenDialog : OkrBaseDialog() {
    private var binding: DialogFreePlanBinding? = null
    /**
     * Set by the caller; while it is null, the buttons only dismiss.
     */
    var callback: ((Int) -> Unit) ?= null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogFreePlanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivGoApply.setImageResource(R.drawable.iv_consult_now)
            ivImg.setImageResource(R.drawable.iv_consult_dialog)
            ivClose.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
            ivGoApply.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Applied in onResume, when the underlying dialog already exists, so a tap outside cannot
        // close it without a choice being reported through the buttons.
        setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object{
        fun newInstance(): DoubleElevenDialog {
            return DoubleElevenDialog()
        }
    }
}
