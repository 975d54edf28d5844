/*
 * Lets the user enter one numeric value and returns it as a string result. newIntent packs the
 * start value, title, unit, decimal count, position and sign permission. initializationData uses
 * them to set the keyboard type and input filters, and the title "权重" gets its own rules. The save
 * button normalises the text before returning it.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.databinding.ActivityEditValueBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.NumberDecimalFilter
import com.torromex.okrt.android.util.ScoreInputFilter
import com.torromex.okrt.android.util.UtileUseKt

class ActivityEditValue : BaseActivity() {

    private lateinit var mViewBinding: ActivityEditValueBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityEditValueBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener {
            this.finish()
        }
        mViewBinding.tvRight.setOnClickListener {
            // For example, ".5" becomes "0.5" and "-.5" becomes "-0.5". Text that does not parse,
            // such as "-", and any zero, such as "-0.00", is returned as "0". Other values keep
            // their typed form, so "1." stays "1.".
            var value = mViewBinding.et.text.toString().trim()
            if (value.isEmpty()) {
                ToastUtils.showShort(mViewBinding.et.hint)
                return@setOnClickListener
            }
            if (value.startsWith(".")) {
                value = "0$value"
            }
            if (value.startsWith("-.")) {
                value = value.replace("-.", "-0.")
            }
            // The launching intent carries the result, so edit_position and the other launch
            // extras come back to the caller together with edit_value.
            setResult(RESULT_OK, intent.putExtra("edit_value", if ((value.toDoubleOrNull() ?: 0.0) == 0.0) {
                "0"
            } else {
                value
            }))
            finish()
        }
    }

    override fun initializationData() {
        super.initializationData()
        val value = intent.getStringExtra("edit_value")
        val title = intent.getStringExtra("edit_title")
        val unit = intent.getStringExtra("edit_unit")
        // Missing extras fall back to zero decimals and to allowing signed input, which matches
        // the newIntent defaults where a null numberDecimal becomes 0.
        val numberDecimal = intent.getIntExtra("edit_number_decimal", 0)
        val numberSignedAllowed = intent.getBooleanExtra("edit_number_signed_allowed", true)
        mViewBinding.tvTitle.text = title
        mViewBinding.et.hint = "请输入$title"
        // The text is set before the filters below are installed, so a preset value appears
        // exactly as given and is not filtered.
        mViewBinding.et.setText(value ?: "")
        mViewBinding.tvUnit.text = unit
        // For the title "权重", ScoreInputFilter(100.0) runs ahead of the decimal filter, and the
        // input type is plain TYPE_CLASS_NUMBER, which requests unsigned whole numbers.
        if (title == "权重") {
            mViewBinding.et.filters = arrayOf<InputFilter>(ScoreInputFilter(100.0), NumberDecimalFilter(numberDecimal))
        } else {
            mViewBinding.et.filters = arrayOf<InputFilter>(NumberDecimalFilter(numberDecimal))
        }
        if (title == "权重") {
            mViewBinding.et.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            // numberSignedAllowed matters only for other titles. False drops the sign flag, so the
            // field asks for unsigned decimals only.
            if (numberSignedAllowed) {
                mViewBinding.et.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            } else {
                mViewBinding.et.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    companion object {
        fun newIntent(context: Context, value: String?, title: String?, unit: String?, numberDecimal: Int?, position: Int = 0, numberSignedAllowed: Boolean = true): Intent {
            val intent = Intent(context, ActivityEditValue::class.java)
            intent.putExtra("edit_value", value)
            intent.putExtra("edit_title", title)
            intent.putExtra("edit_unit", unit)
            intent.putExtra("edit_number_decimal", numberDecimal ?: 0)
            intent.putExtra("edit_position", position)
            intent.putExtra("edit_number_signed_allowed", numberSignedAllowed)
            return intent
        }

    }
}
