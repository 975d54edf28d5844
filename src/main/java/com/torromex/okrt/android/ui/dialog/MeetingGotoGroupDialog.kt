/*
 * Two-button dialog with no arguments. Each button reports through callback and then dismisses:
 * closeDialog sends 0 and gotoGroup sends 1. On each resume it turns off closing by outside
 * touches and sets its width through the base class.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.DialogMeetingGotoGroupBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingGotoGroupDialog : OkrBaseDialog() {
    var callback: ((position: Int) -> Unit)? = null
    companion object {
        fun newInstance(): MeetingGotoGroupDialog {
            val dialog = MeetingGotoGroupDialog()
            return dialog
        }
    }

    private var binding: DialogMeetingGotoGroupBinding? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogMeetingGotoGroupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing is reported as 0 rather than by a bare dismiss, so the caller hears about both
        // choices.
        binding?.closeDialog?.setOnClickListener {
            callback?.invoke(0)
            dismiss()
        }
        binding?.gotoGroup?.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside touches cannot close this dialog, so the user has to pick one of the two buttons
        // to leave it.
        setCanceledOnTouchOutside(false)
        // 0.9f is handed to the base class width helper each time the dialog resumes.
        super.setDialogWidth(0.9f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
