/*
 * Lets the user edit one piece of text and hands it back as the activity result. newIntent packs
 * the initial text, title, length limit and position. initializationData shows these values and
 * caps the input length, and the save button validates the text and returns it. initView has to
 * run before the other hooks, because they use the lateinit binding.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.databinding.ActivityEditContentBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt

class ActivityEditContent : BaseActivity() {
    private lateinit var mViewBinding: ActivityEditContentBinding
    override fun initView(savedInstanceState: Bundle?) {
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityEditContentBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        mViewBinding.ivBack.setOnClickListener {
            this.finish()
        }
        mViewBinding.tvRight.setOnClickListener {
            val content = mViewBinding.et.text.toString().trim()
            if (content.isEmpty()) {
                // Empty or whitespace-only input shows the hint as a toast and keeps the screen
                // open with no result set.
                ToastUtils.showShort(mViewBinding.et.hint)
                return@setOnClickListener
            }
            // The launching intent is reused as the result, so edit_title, edit_max_length and
            // edit_position go back to the caller along with the trimmed text.
            setResult(RESULT_OK, intent.putExtra("edit_content", content))
            finish()
        }
    }

    override fun initializationData() {
        val content = intent.getStringExtra("edit_content")
        val title = intent.getStringExtra("edit_title")
        val maxLength = intent.getIntExtra("edit_max_length", 500)
        mViewBinding.tvTitle.text = title
        mViewBinding.et.hint = "请填写${title}，不超过${maxLength}个字"
        // The length filter is set before setText, so preset text longer than maxLength is cut
        // too: 12 characters with a limit of 10 show only the first 10.
        mViewBinding.et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mViewBinding.et.setText(content)
    }


    companion object {
        fun newIntent(context: Context, content: String?, title: String?, maxLength: Int, position: Int = 0): Intent {
            val intent = Intent(context, ActivityEditContent::class.java)
            intent.putExtra("edit_content", content)
            intent.putExtra("edit_title", title)
            intent.putExtra("edit_max_length", maxLength)
            intent.putExtra("edit_position", position)
            return intent
        }

    }
}
