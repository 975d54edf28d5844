/*
 * Shows a modal dialog whose subtitle is a string resource with two clickable character ranges.
 * Each range opens a web page for a ConstInfo address through UtilUsetTurn.gotoWebView. The host
 * sets callback before showing the dialog. The cancel button reports 0 and the confirm button
 * reports 1, and both then dismiss. Touching outside does not close the dialog, so one of the two
 * buttons is the way out.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingSkipOverBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.login.fregment.ClickListern
import com.torromex.okrt.android.util.UtilUsetTurn

class PrivatePrimissionDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): PrivatePrimissionDialog = PrivatePrimissionDialog()
    }

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy alive.
     */
    private var binding: DialogMeetingSkipOverBinding? = null

    var callback: ((type: Int) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater,
                              container: ViewGroup?): View? {
        binding = DialogMeetingSkipOverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvInfo.text = "服务协议和隐私政策"
            tvCancel.text="暂不使用"
            tvSure.text="同意"
            var  builder=SpannableStringBuilder(resources.getString(R.string.private_user_agreement))

            // Offsets 108 to 114 and 115 to 121 are character positions in the resource text, with
            // the end excluded, so each range covers six characters. If the text is edited or
            // translated, these offsets must move with it. A text shorter than 121 characters
            // makes setSpan throw.
            setClickSpan(builder,108,114,object: ClickListern {
                override fun Click() {
                    UtilUsetTurn.gotoWebView(requireActivity(), ConstInfo.serviceAgreement)
                }


            })
            setClickSpan(builder,115,121,object: ClickListern {
                override fun Click() {
                    UtilUsetTurn.gotoWebView(requireActivity(), ConstInfo.privateAgreement)
                }
            })
            tvSubtitle.text=builder
            // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
            // neither link would react.
            tvSubtitle.movementMethod =  LinkMovementMethod.getInstance()

            tvCancel.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
            tvSure.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
        }
    }

    /**
     * Puts two spans over the same range: one forwards taps to the listener, and the other only
     * changes how that text is drawn.
     */
    private fun setClickSpan(str :SpannableStringBuilder,start:Int,end:Int,clickListern:ClickListern){
        //第一步 设置可以点击的 Span
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击回调
               clickListern.Click()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //第二步 设置下划线
        str.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                //设置文字的颜色
                ds.color = resources.getColor(R.color.color_0666ff)

                //去掉下划线 默认是true，所有文字都有下划线
                ds.isUnderlineText = false
            }
        },start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }
    override fun onResume() {


        super.onResume()
        super.setDialogWidth(0.8f)
        // Applied on every resume, together with the 0.8 width factor passed to the base class.
        setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
