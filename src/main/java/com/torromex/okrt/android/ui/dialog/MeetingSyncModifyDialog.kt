/*
 * Shows a bottom-sheet choice of three actions that reports the picked one as an integer through
 * callback: 0 for the dialogModify view, 1 for the dialogSync view. Cancel dismisses without
 * calling back. Every button dismisses the sheet after its action, and the binding is dropped with
 * the view.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingSyncModifyBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingSyncModifyDialog : OkrBaseDialog() {
    private var binding: DialogMeetingSyncModifyBinding? = null
    /**
     * Gets 0 or 1 to name the chosen action, and is never called on cancel.
     */
    var callback: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(): MeetingSyncModifyDialog {
            return MeetingSyncModifyDialog()
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMeetingSyncModifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { mBinding ->
            mBinding.dialogCancel.setOnClickListener {
                dismiss()
            }
            mBinding.dialogModify.setOnClickListener {
                // The caller tells the actions apart only by this number, so the 0 and 1 values
                // must stay in step with whatever handles callback.
                callback?.invoke(0)
                dismiss()
            }
            mBinding.dialogSync.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
