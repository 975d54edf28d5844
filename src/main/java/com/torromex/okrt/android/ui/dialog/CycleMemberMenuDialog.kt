/*
 * Shows a bottom-sheet menu for a cycle member with three actions. Each action reports a fixed
 * code through callback and closes the dialog: 0 for the OKR entry, 1 for the main page entry and
 * 2 for the follow entry. The position argument is read in onCreate, before the view exists, and
 * only decides the follow button's label.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCycleMemberMenuBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class CycleMemberMenuDialog: OkrBaseDialog() {

    companion object {
        private const val POSITION = "POSITION"
        /**
         * posi is stored in the arguments bundle so it survives recreation of the fragment.
         */
        fun newInstance(posi: Int): CycleMemberMenuDialog {
            val dialog = CycleMemberMenuDialog()
            val arg = Bundle()
            arg.putInt(POSITION, posi)
            dialog.arguments = arg
            return dialog
        }
    }

    private var binding: DialogCycleMemberMenuBinding? = null
    /**
     * Holds -1 only until onCreate overwrites it with the argument or 0.
     */
    private var position = -1

    var callback: ((posi: Int) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogCycleMemberMenuBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.let { binding ->
            binding.dialogCancel.setOnClickListener {
                dismiss()
            }

            binding.dialogOkr.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }

            binding.dialogMainPage.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }

            binding.dialogFollow.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }

            // Position 0 shows the follow-member label; any other value shows the cancel-follow
            // label.
            if(position == 0){
                binding.dialogFollow.text = "关注成员"
            }else{
                binding.dialogFollow.text = "取消关注"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key both yield 0, so the follow label is the default.
        position = arguments?.getInt(POSITION) ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
