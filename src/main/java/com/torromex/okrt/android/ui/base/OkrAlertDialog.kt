/*
 * Shows a confirmation dialog in one of four layouts, picked by a style code that only the
 * companion factory functions set. getBindingContentView inflates the binding for that style, and
 * onViewCreated fills it once from the public properties: titles, sizes, gravities, button texts,
 * listeners and outside-touch cancelling. Callers must therefore set the properties before the
 * view is created, because later changes are not applied. In the two-short-button style with
 * isCountDownTimer on, a Handler reposts mRunnable every second to count timer down, then enables
 * the positive button. onDismiss drops pending callbacks, and onDestroyView releases the bindings.
 */
package com.torromex.okrt.android.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AlertDialogDefaultBinding
import com.torromex.okrt.android.databinding.AlertDialogDoubleLongBtnBinding
import com.torromex.okrt.android.databinding.AlertDialogDoubleShortBtnBinding
import com.torromex.okrt.android.databinding.AlertDialogSingleBtnDoubleTitleBinding

class OkrAlertDialog : OkrBaseDialog() {

    /**
     * Only the binding for the current style is inflated and the other three stay null, so the
     * ?.apply blocks in the other setView functions do nothing. All four are nulled in
     * onDestroyView.
     */
    private var defaultBinding: AlertDialogDefaultBinding? = null
    private var doubleLongBtnBinding: AlertDialogDoubleLongBtnBinding? = null
    private var doubleShortBtnBinding: AlertDialogDoubleShortBtnBinding? = null
    private var singleBtnDoubleTitleBinding: AlertDialogSingleBtnDoubleTitleBinding? = null
    /**
     * Read only in setViewDoubleShortBtn, so it has an effect only for STYLE_DOUBLE_SHORT_BTN,
     * where the positive button starts disabled and counts down from timer.
     */
    var isCountDownTimer = false   //判断是否为倒计时
    /**
     * Receives this dialog as the DialogInterface. When it is null, the positive button just
     * dismisses. When it is set, the dialog is not dismissed automatically, so the listener must
     * call dismiss itself if needed. negativeButtonListener follows the same rule for the negative
     * button.
     */
    var positiveButtonListener: ((dialog: DialogInterface) -> Unit)? = null  //监听
    var negativeButtonListener: ((dialog: DialogInterface) -> Unit)? = null


    /**
     * mainTitle and subtitle go through Html.fromHtml(toString()), so markup in them is rendered
     * rather than shown literally.
     */
    var mainTitle: CharSequence = ""
    var mainTitleSize: Float = 17f
    var mainContentGravity: Int = Gravity.CENTER // 标题的位置
    var subtitle: CharSequence = ""
    var subtitleSize: Float = 14f
    var subtitleGravity: Int = Gravity.CENTER // 内容的位置
    var positiveButtonText: CharSequence = ""
    var negativeButtonText: CharSequence = ""
    /**
     * The number of seconds shown before the positive button is enabled. The setter clamps
     * negative input to zero, so setting -3 stores 0 and the button is enabled on the first tick.
     */
    var timer: Int = 5
        set(value) {
            field = if (value < 0) 0 else value
        }

    /**
     * Passed to setCanceledOnTouchOutside by every setView function.
     */
    var isOutSideCanceler = true

    /**
     * Handed to the base class's setDialogWidth on every onResume.
     */
    var scale = 0.72f;

    /**
     * Stays STYLE_DEFAULT unless one of the instance factories sets it.
     */
    private var style: Int = STYLE_DEFAULT


    /**
     * Drives the countdown. Every callback posted on it is removed when the dialog is dismissed.
     */
    private var mHandler = Handler()

    /**
     * 刷新倒计时
     */
    private fun refreshTime(str: String) {
        // Changes only the label; clickability is left as setViewDoubleShortBtn set it.
        doubleShortBtnBinding?.btPositiveShort?.text = str
    }

    /**
     * 刷新倒计时结果
     */
    private fun refreshTimeOver() {
        // Puts back the plain positive label, re-enables the button and reattaches the same click
        // handling as the non-countdown case.
        doubleShortBtnBinding?.btPositiveShort?.apply {
            text = positiveButtonText
            isClickable = true
            isEnabled = true
            setOnClickListener {
                if (positiveButtonListener == null) {
                    dismiss()
                } else positiveButtonListener?.invoke(this@OkrAlertDialog)
            }
        }

    }

    /**
     * Ticks once per second. With timer 3 it shows "(3)" then the text, "(2)", "(1)", and about
     * three seconds after the first post the 0 branch enables the button and stops reposting.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            when (timer) {
                -1 -> mHandler.removeCallbacks(this)
                0 -> {
                    doubleShortBtnBinding?.btPositiveShort?.apply {
                        text = positiveButtonText
                        isClickable = true
                        isEnabled = true
                        setOnClickListener {
                            if (positiveButtonListener == null) {
                                dismiss()
                            } else positiveButtonListener?.invoke(this@OkrAlertDialog)
                        }
                    }
                    refreshTimeOver()
                }
                else -> {
                    // The label is the remaining seconds in parentheses followed by
                    // positiveButtonText, for example "(2)OK". The decrement happens after the
                    // label is shown, so each number appears for one second.
                    refreshTime("($timer)$positiveButtonText")
                    --timer
                    // 每隔1s循环执行run方法
                    mHandler.postDelayed(this, 1000)
                }

            }


        }
    }


    /**
     * Inflates with attachToRoot false, so the base dialog decides where the returned root is
     * attached. The matching binding field is stored for use by onViewCreated.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return when (style) {
            STYLE_DEFAULT -> {
                defaultBinding = AlertDialogDefaultBinding.inflate(inflater, container, false)
                defaultBinding?.root
            }
            STYLE_DOUBLE_LONG_BTN -> {
                doubleLongBtnBinding = AlertDialogDoubleLongBtnBinding.inflate(
                    inflater,
                    container,
                    false
                )
                doubleLongBtnBinding?.root
            }
            STYLE_DOUBLE_SHORT_BTN  -> {
                doubleShortBtnBinding = AlertDialogDoubleShortBtnBinding.inflate(
                    inflater,
                    container,
                    false
                )
                doubleShortBtnBinding?.root
            }
            STYLE_SINGLE_LONG_BTN_DOUBLE_TITLE-> {
                singleBtnDoubleTitleBinding = AlertDialogSingleBtnDoubleTitleBinding.inflate(
                    inflater,
                    container,
                    false
                )
                singleBtnDoubleTitleBinding?.root
            }
            else -> {
                defaultBinding =
                    AlertDialogDefaultBinding.inflate(layoutInflater)
                defaultBinding?.root
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Chooses the setView function for the style. Each one reads the public properties at this
     * moment only.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (style) {
            STYLE_DEFAULT -> setViewDefault()
            STYLE_DOUBLE_LONG_BTN -> setViewDoubleLongBtn()
            STYLE_DOUBLE_SHORT_BTN -> setViewDoubleShortBtn()
            STYLE_SINGLE_LONG_BTN_DOUBLE_TITLE -> setViewSingleBtnDoubleTitle()
        }
    }

    /**
     * Reapplies the width scale each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        super.setDialogWidth(scale)

    }

    /**
     *  设置默认视图
     */
    private fun setViewDefault() {
        defaultBinding?.apply {
            tvMainTitle.apply {
                text = Html.fromHtml(mainTitle.toString())
                textSize = mainTitleSize
                gravity = mainContentGravity
            }
            btPositiveLong.text = positiveButtonText
            btPositiveLong.setOnClickListener {
                if (positiveButtonListener == null) {
                    dismiss()
                } else positiveButtonListener?.invoke(this@OkrAlertDialog)
            }
            setCanceledOnTouchOutside(isOutSideCanceler)
        }
    }

    /**
     * 设置双大按钮
     */
    private fun setViewDoubleLongBtn() {
        doubleLongBtnBinding?.apply {
            tvMainTitle.apply {
                text = Html.fromHtml(mainTitle.toString())
                this.textSize = mainTitleSize
                this.gravity = mainContentGravity
            }
            tvContent.apply {
                text = Html.fromHtml(subtitle.toString())
                // Hides the content view when the parsed subtitle equals the parsed empty string.
                // Otherwise its visibility is left as the layout defines it.
                if (this.text == Html.fromHtml("")) {
                    visibility = View.GONE
                }
                textSize = subtitleSize
                gravity = subtitleGravity
            }
            btPositiveLong.apply {
                visibility = View.VISIBLE
                text = positiveButtonText
                setOnClickListener {
                    if (positiveButtonListener == null) {
                        dismiss()
                    } else positiveButtonListener?.invoke(this@OkrAlertDialog)
                }
            }
            btNegativeLong.apply {
                visibility = View.VISIBLE
                text = negativeButtonText
                setOnClickListener {
                    if (negativeButtonListener == null) {
                        dismiss()
                    } else negativeButtonListener?.invoke(this@OkrAlertDialog)
                }
            }
            // Applied inside the binding block, so it has no effect if the binding was not
            // inflated.
            setCanceledOnTouchOutside(isOutSideCanceler)
        }
    }

    /**
     * 双短按钮
     */
    private fun setViewDoubleShortBtn() {
        doubleShortBtnBinding?.apply {
            tvMainTitle.apply {
                text = Html.fromHtml(mainTitle.toString())
                textSize = mainTitleSize
                gravity = mainContentGravity
            }
            tvContent.apply {
                text = Html.fromHtml(subtitle.toString())
                if (text == Html.fromHtml("")) {
                    visibility = View.GONE
                }
                textSize = subtitleSize
                gravity = subtitleGravity
            }
            // Makes the row holding the two short buttons visible.
            llClick.visibility = View.VISIBLE
            btNegativeShort.apply {

                text = negativeButtonText
                setOnClickListener {
                    if (negativeButtonListener == null) {
                        dismiss()
                    } else negativeButtonListener?.invoke(this@OkrAlertDialog)
                }
            }

            setCanceledOnTouchOutside(isOutSideCanceler)
            // Without a countdown, the positive button works at once, just like the negative one.
            if (!isCountDownTimer) {
                btPositiveShort.apply {
                    text = positiveButtonText
                    setOnClickListener {
                        if (positiveButtonListener == null) {
                            dismiss()
                        } else positiveButtonListener?.invoke(this@OkrAlertDialog)
                    }
                }
            } else {
                btPositiveShort.apply {
                    text = "($timer)$positiveButtonText"
                    // This background is not changed back when the countdown finishes.
                    setBackgroundResource(R.drawable.vehicle_shape_radius_8_ffc3c3c3)
                    setOnClickListener {
                        if (positiveButtonListener == null) {
                            dismiss()
                        } else positiveButtonListener?.invoke(this@OkrAlertDialog)
                    }
                    // The click listener is attached now but cannot fire until the runnable
                    // re-enables the button when timer reaches zero.
                    isClickable = false
                    isEnabled = false
                }
                // Posted without delay, so the first tick redraws the same "(timer)" label right
                // away and then starts the one-second cycle.
                mHandler.post(mRunnable)

            }
        }
    }


    /**
     * 默认单长 双标题
     */
    private fun setViewSingleBtnDoubleTitle() {
        singleBtnDoubleTitleBinding?.apply {
            tvMainTitle.apply {
                text = Html.fromHtml(mainTitle.toString())
                this.textSize = mainTitleSize
                this.gravity = mainContentGravity
            }
            tvContent.apply {
                text = Html.fromHtml(subtitle.toString())
                if (this.text == Html.fromHtml("")) {
                    visibility = View.GONE
                }
                textSize = subtitleSize
                gravity = subtitleGravity
            }
            btPositiveSingleLong.apply {
                text = positiveButtonText
                setOnClickListener {
                    if (positiveButtonListener == null) {
                        dismiss()
                    } else positiveButtonListener?.invoke(this@OkrAlertDialog)
                }
            }
            setCanceledOnTouchOutside(isOutSideCanceler)
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE. GONE also frees the view's layout space.
     */
    private fun ImageView.show(isShow: Boolean) {
        if (isShow) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }


    /**
     * Passing null removes every pending callback and message, so the countdown stops once the
     * dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Releases the views. Any later runnable tick reaches them through ?. and changes nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        defaultBinding = null
        doubleLongBtnBinding = null
        doubleShortBtnBinding = null
        singleBtnDoubleTitleBinding = null
    }

    companion object {
        /**
         * 默认单按钮
         */
        const val STYLE_DEFAULT = 1

        /**
         * 双大按钮
         */
        const val STYLE_DOUBLE_LONG_BTN = 2

        /**
         * 双小按钮
         */
        const val STYLE_DOUBLE_SHORT_BTN = 3

        /**
         * 默认单长 双标题
         */
        const val STYLE_SINGLE_LONG_BTN_DOUBLE_TITLE = 4

        /**
         * Each factory returns a new dialog with a fixed style. The caller then sets the public
         * properties before showing it.
         */
        fun instance1(): OkrAlertDialog {
            val dialog = OkrAlertDialog()
            dialog.style = STYLE_DEFAULT
            return dialog
        }

        fun instance2(): OkrAlertDialog {
            val dialog = OkrAlertDialog()
            dialog.style = STYLE_DOUBLE_LONG_BTN
            return dialog
        }

        fun instance3(): OkrAlertDialog {
            val dialog = OkrAlertDialog()
            dialog.style = STYLE_DOUBLE_SHORT_BTN
            return dialog
        }

        fun instance4(): OkrAlertDialog {
            val dialog = OkrAlertDialog()
            dialog.style = STYLE_SINGLE_LONG_BTN_DOUBLE_TITLE
            return dialog
        }
    }
}
