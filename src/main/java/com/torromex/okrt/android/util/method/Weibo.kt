/*
 * Prepares an EditText for mention editing and builds the spannable that one mention inserts into
 * it.
 */
package com.torromex.okrt.android.util.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.iyao.eastat.KeyCodeDeleteHelper
import com.iyao.eastat.NoCopySpanEditableFactory
import com.iyao.eastat.SpanFactory
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.watcher.SelectionSpanWatcher

/**
 * @提及的编辑方式：光标不能落在提及内部，删除键整体删除一个提及
 */
object Weibo : Method {
    override fun init(editText: EditText) {
        editText.setText(null)
        editText.setEditableFactory(NoCopySpanEditableFactory(SelectionSpanWatcher(DataBindingSpan::class)))
        // Only a delete key press goes to the helper, whose result decides whether the key is
        // consumed; every other key returns false so the EditText handles it as usual.
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)
            } else {
                false
            }
        }
    }

    override fun newSpannable(user: DefineSpanInterface): Spannable {
        return SpanFactory.newSpannable(user.getSpannedName(), user)
    }
}
