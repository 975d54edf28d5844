/*
 * A free-plan prompt that reports which of its two image buttons was tapped, 0 for close and 1 for
 * apply, and then dismisses itself. Tapping outside is switched off each time it resumes, and the
 * binding lives only between getBindingContentView and onDestroyView.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.DialogFreePlanBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

//免费计划的提示
class FreePlanDialog : OkrBaseDialog() {
    private var binding: DialogFreePlanBinding? = null

    /**
     * Set by the caller after newInstance; as a plain property it is null in a fragment the system
     * recreates, hence the null-safe invoke calls.
     */
    var callback:((Int)->Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogFreePlanBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnClickListener {
            // The choice is reported before dismiss, so the caller gets it while the dialog still
            // exists.
            callback?.invoke(0)
            dismiss()
        }
        binding?.ivGoApply?.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, when the dialog window already exists.
        setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object{

        fun newInstance() = FreePlanDialog()
    }
}
