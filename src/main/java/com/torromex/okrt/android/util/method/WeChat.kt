/*
 * Sets up an EditText whose editable factory watches DirtySpan instances, and builds spans that
 * carry only the object's own styled name. Call init before inserting spans.
 */
package com.torromex.okrt.android.util.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.iyao.eastat.KeyCodeDeleteHelper
import com.iyao.eastat.NoCopySpanEditableFactory
import com.iyao.eastat.SpanFactory
import com.iyao.eastat.span.DirtySpan
import com.iyao.eastat.watcher.DirtySpanWatcher

object WeChat : Method {
    override fun init(editText: EditText) {
        editText.setText(null)
        //过滤脏数据
        editText.setEditableFactory(NoCopySpanEditableFactory(
            DirtySpanWatcher { span ->
                span is DirtySpan
            })
        )
        // Unlike AlignUserStyle, the result of onDelDown is ignored and false is always returned,
        // so the key event still reaches the field's default handling.
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN)
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)
            false
        }
    }

    override fun newSpannable(user: DefineSpanInterface): Spannable {
        return SpanFactory.newSpannable(user.getSpannedName(), user)
    }

}
