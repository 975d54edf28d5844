/*
 * Shows a bottom-sheet confirmation for cancelling an alignment. The confirm button reports code 1
 * through callback and then dismisses, and the cancel button only dismisses. The binding exists
 * only between getBindingContentView and onDestroyView, so the click handlers reach views only
 * while the view is alive.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrAlignCancelBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * 对齐反馈取消对齐弹窗
 */
class OkrAlignCancelDialog : OkrBaseDialog() {

    /**
     * Nullable because it is set only when the content view is inflated and is cleared in
     * onDestroyView, so the dialog does not hold on to a destroyed view hierarchy.
     */
    private var binding: DialogOkrAlignCancelBinding? = null
    /**
     * Set by the caller before showing. It receives 1 when the user confirms. If it is null, the
     * confirm button just dismisses.
     */
    var callback: ((Int) -> Unit)? = null
    var position: Int = 0

    companion object {
        fun newInstance(): OkrAlignCancelDialog {
            return OkrAlignCancelDialog()
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogOkrAlignCancelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //确定
        binding?.dialogAlignCancel?.setOnClickListener {
            // The callback runs before dismiss, so the caller reacts while this dialog is still
            // showing.
            callback?.invoke(1)
            dismiss()
        }
        //取消
        binding?.dialogCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean {
        //使用BottomSheetDialog样式
        return true
    }
}
