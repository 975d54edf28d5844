/*
 * Shows a confirm dialog with a title, an optional subtitle and two buttons, where either button
 * runs its callback and then dismisses. newInstance stores the texts and the alignment in the
 * fragment arguments, and onCreate copies them back into the fields before onViewCreated binds
 * them. The callbacks are not in the arguments, so the caller sets them on the instance it shows.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.DialogMeetingSkipOverBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingSkipOverDialog : OkrBaseDialog() {
    var title = ""//标题
    var content = ""//副标题
    var isContentCenter = true//副标题是否居中
    var sureCallback: (() -> Unit)? = null//确定按钮回调
    var cancelCallBack: (() -> Unit)? = null//取消按钮回调
    private var binding: DialogMeetingSkipOverBinding? = null

    companion object {
        private const val TITLE = "TITLE"
        private const val Content = "content"
        private const val IS_CONTENT_CENTER = "is_content_center"
        fun newInstance(
            title: String,
            content: String,
            isContentCenter: Boolean = true
        ): MeetingSkipOverDialog {
            val dialog = MeetingSkipOverDialog()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(Content, content)
            args.putBoolean(IS_CONTENT_CENTER, isContentCenter)
            dialog.arguments = args

            return dialog
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMeetingSkipOverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvInfo.text = title
            // An empty subtitle hides its view. The text and gravity are still assigned, which has
            // no visible effect.
            if (TextUtils.isEmpty(content)) tvSubtitle.visibility = View.GONE
            tvSubtitle.text = content
            tvSubtitle.gravity = if (isContentCenter) Gravity.CENTER else Gravity.START
            //取消点击事件
            tvCancel.setOnClickListener {
                cancelCallBack?.invoke()
                dismiss()
            }
            //确定点击事件
            tvSure.setOnClickListener {
                sureCallback?.invoke()
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        super.setDialogWidth(0.72f)
        // Only the two buttons close the dialog, because touching outside it is turned off here.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(TITLE) ?: ""
        content = arguments?.getString(Content) ?: ""
        // Read in onCreate, these values overwrite anything set on the fields directly before
        // showing. Missing arguments give an empty title and subtitle and centered subtitle text.
        isContentCenter = arguments?.getBoolean(IS_CONTENT_CENTER,true) ?: true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
