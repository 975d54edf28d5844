/*
 * Reuses the task-status layout as a two-choice bottom sheet, labelled "设为公开" and "设为隐私". The
 * starting choice is read from the arguments in onCreate and applied as a check mark in
 * onViewCreated. Picking an option checks it, reports 0 or 1 to callback and dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyTaskStatusBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.extension.gone

class ModifyPublicStatusDialog : OkrBaseDialog() {
    companion object {
        private const val POSITION = "POSITION"
        fun newInstance(posi: Int): ModifyPublicStatusDialog {
            val dialog = ModifyPublicStatusDialog()
            val bundle = Bundle()
            bundle.putInt(POSITION, posi)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: DialogModifyTaskStatusBinding? = null

    /**
     * Stays -1 when there are no arguments, and switchChecked then leaves both options unchecked.
     */
    private var position = -1
    var callback: ((Int) -> Unit)? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogModifyTaskStatusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            dialogCancel.setOnClickListener {
                dismiss()
            }

            // The layout holds three options, and this dialog hides ctvGoing to leave two.
            ctvGoing.gone()
            binding?.ctvUntreat?.text = "设为公开"
            binding?.ctvDone?.text = "设为隐私"

            // Runs after the labels are set so the check mark shows the value passed to
            // newInstance.
            switchChecked(position)
            ctvUntreat.setOnClickListener {
                // Updates the check mark before the callback and dismiss, so the choice is shown
                // right away.
                switchChecked(0)
                callback?.invoke(0)
                dismiss()
            }

            ctvDone.setOnClickListener {
                switchChecked(1)
                callback?.invoke(1)
                dismiss()
            }
        }
    }

    /**
     * Checks ctvUntreat for 0 and ctvDone for 1, and any other value unchecks both.
     */
    fun switchChecked(posi: Int) {
        binding?.apply {
            ctvUntreat.setChecked(posi == 0)
            ctvDone.setChecked(posi == 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // getInt returns 0 for a missing key, so arguments without POSITION start on the first
            // option.
            position = it.getInt(POSITION)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean {
        return true
    }
}
