/*
 * Bottom-sheet menu with two action rows and a cancel button. newInstance stores an Int type in
 * the arguments Bundle, and onCreate reads it into type. onViewCreated then labels and colours
 * both rows, hiding the first one when type is 1. A row tap reports that row's index through
 * callback and dismisses, while cancel only dismisses; if callback is unset, a tap just closes the
 * dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogEnsureClearCacheBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingEditDeleteDialog : OkrBaseDialog() {

    companion object {
        private const val CACHE_SIZE = "cache_size"

        /**
         * A null type is stored as 0, so newInstance(null) behaves like newInstance() and keeps
         * the first row visible.
         */
        fun newInstance(type: Int? = 0): MeetingEditDeleteDialog {
            val dialog = MeetingEditDeleteDialog()

            val bundle = Bundle()
            bundle.putInt(CACHE_SIZE, type ?:0)
            dialog.arguments = bundle
            return dialog
        }
    }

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
        // Falls back to 0 when the dialog was created without newInstance and so has no arguments.
        type = arguments?.getInt(CACHE_SIZE) ?: 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.dialogCancel.setOnClickListener {
                dismiss()
            }
            // The shared layout gets its row labels and colours here, so the same binding class
            // can serve other menus.
            it.dialogList.setText("修改目标名称")
            it.dialogList.setTextColor(resources.getColor(R.color.color_3a78F6))
            it.dialogContent.setText("删除目标")
            it.dialogContent.setTextColor(resources.getColor(R.color.color_ff3b30))
            if(type == 1){// type 为 1 时隐藏修改入口
                it.dialogList.visibility = View.GONE
            }else{
                it.dialogList.visibility = View.VISIBLE
            }
            // Indexes are fixed per row: the first row reports 0 and the second reports 1, whether
            // or not the first row is visible.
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
        // Releasing the binding here keeps no view references after the view is gone;
        // getBindingContentView builds a new one if the view is recreated.
        binding = null
    }
}
