/*
 * Bottom-sheet action menu for a conclusion that reports the tapped action to the caller as a
 * numeric code and then closes. onCreate reads the status given to newInstance, and onResume
 * applies it to decide which rows are visible. Each action row invokes callback once and then
 * dismisses, while cancel only dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMyConclusionOperateBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MyConclusionOperateDialog : OkrBaseDialog(){
    private var binding: DialogMyConclusionOperateBinding? = null
    companion object {
        /**
         * Public so that newInstance and onCreate read and write the status under the same key.
         */
        val SUMMARIZE_STATUS: String = "SUMMARIZE_STATUS"
        fun newInstance(type: Int): MyConclusionOperateDialog {
            val fragment = MyConclusionOperateDialog()
            val args = Bundle()
            args.putInt(SUMMARIZE_STATUS, type)
            fragment.arguments = args
            return fragment
        }
    }
    var summarizeStatus: Int = -1
    var posi = 0
    /**
     * The codes sent are 0 for share, 1 for delete and 2 for withdraw; with no callback set,
     * tapping a row only closes the dialog.
     */
    var callback: ((status: Int) -> Unit)? = null
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding =DialogMyConclusionOperateBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A missing key gives 0, and with no arguments at all the value stays -1; in both
            // cases the share and withdraw rows end up hidden.
            summarizeStatus = it.getInt(MyConclusionOperateDialog.SUMMARIZE_STATUS)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            dialogCancel.setOnClickListener {
                dismiss()

            }
            llWithdraw.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }
            llDelete.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
            llShare.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // Runs again on every resume: only status 1 shows the share and withdraw rows, and any
            // other value hides both.
            llShare.visibility = if (summarizeStatus == 1) View.VISIBLE else View.GONE
            llWithdraw.visibility = if (summarizeStatus == 1) View.VISIBLE else View.GONE
        }
    }
}
