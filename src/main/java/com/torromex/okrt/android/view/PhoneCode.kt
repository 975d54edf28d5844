package com.torromex.okrt.android.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.torromex.okrt.android.databinding.PhoneCodeBinding

/**
 * Six boxes for a six-digit verification code. The digits are typed into one hidden field and
 * shown one a box; tapping the boxes opens the keyboard. The listener hears every change and
 * whether the code is complete.
 */
class PhoneCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = listOf(
        binding.tvCode1, binding.tvCode2, binding.tvCode3,
        binding.tvCode4, binding.tvCode5, binding.tvCode6
    )

    /** Hears the code typed so far and whether all six digits are in. */
    var onInputListener: ((code: String, complete: Boolean) -> Unit)? = null

    /** The digits typed so far. */
    val phoneCode: String
        get() = binding.etCode.text.toString()

    init {
        binding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etCode.filters = arrayOf(InputFilter.LengthFilter(boxes.size))
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                boxes.forEachIndexed { index, box ->
                    box.text = if (index < code.length) code[index].toString() else ""
                }
                onInputListener?.invoke(code, code.length == boxes.size)
            }
        })
        binding.llCode.setOnClickListener { showSoftInput() }
        boxes.forEach { box -> box.setOnClickListener { showSoftInput() } }
    }

    fun clear() {
        binding.etCode.setText("")
    }

    fun showSoftInput() {
        binding.etCode.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.etCode, InputMethodManager.SHOW_IMPLICIT)
    }
}
