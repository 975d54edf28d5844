/*
 * Bottom-sheet menu with two action rows and a cancel button. The flow matches the goal menu, but
 * with its own labels. newInstance puts an Int type into the arguments Bundle, and onCreate
 * restores it. onViewCreated sets the row labels and colours and shows the first row unless type
 * is 1. Row taps pass 0 or 1 to callback and then dismiss; cancel just dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogEnsureClearCacheBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingGroupEditDeleteDialog : OkrBaseDialog() {

    companion object {
        private const val CACHE_SIZE = "cache_size"

        /**
         * Null is stored as 0, the value that keeps both rows visible.
         */
        fun newInstance(type: Int? = 0): MeetingGroupEditDeleteDialog {
            val dialog = MeetingGroupEditDeleteDialog()

            val bundle = Bundle()
            bundle.putInt(CACHE_SIZE, type ?:0)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Valid only between getBindingContentView and onDestroyView; every use below is null-safe, so
     * a late call does nothing.
     */
    private var binding: DialogEnsureClearCacheBinding? = null

    var type: Int = 0
    var callback: ((position: Int) -> Unit)? = null

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogEnsureClearCacheBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments Bundle, type stays at the default 0.
        type = arguments?.getInt(CACHE_SIZE) ?: 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.dialogCancel.setOnClickListener {
                dismiss()
            }
            it.dialogList.setText("修改关键结果")
            it.dialogList.setTextColor(resources.getColor(R.color.color_3a78F6))
            it.dialogContent.setText("删除关键结果")
            it.dialogContent.setTextColor(resources.getColor(R.color.color_ff3b30))
            // Type 1 hides the first row, leaving only the second row and cancel on screen.
            if(type == 1){
                it.dialogList.visibility = View.GONE
            }else{
                it.dialogList.visibility = View.VISIBLE
            }
            // The first row reports 0 and the second 1; hiding the first row does not renumber the
            // second.
            it.dialogList.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
            it.dialogContent.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
