/*
 * Sets up an EditText for inline spans bound to DefineSpanInterface objects, and builds those
 * spans with rounded background colors. init must run first: it clears the field, installs an
 * editable factory given the DataBindingSpan class, and sends delete key presses to
 * KeyCodeDeleteHelper. newSpannable and darkSpanable differ only in the color pair they pass to
 * the private builder.
 */
package com.torromex.okrt.android.util.method

import android.graphics.Color
import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.torromex.okrt.android.view.RoundBackgroundColorSpan
import com.iyao.eastat.KeyCodeDeleteHelper
import com.iyao.eastat.NoCopySpanEditableFactory
import com.iyao.eastat.SpanFactory
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.watcher.SelectionSpanWatcher

object AlignUserStyle : Method {
    override fun init(editText: EditText) {
        editText.setText(null)

        editText.setEditableFactory(
            NoCopySpanEditableFactory(
                SelectionSpanWatcher(
                    DataBindingSpan::class
                )
            )
        )
        // Only a DEL key-down goes to onDelDown, and its result is returned as whether the event
        // was consumed. Every other key returns false, so the field handles it normally.
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                KeyCodeDeleteHelper.onDelDown(
                    (v as EditText).text
                )
            } else {
                false
            }
        }
    }

    override fun newSpannable(user: DefineSpanInterface): Spannable {
        return newSpannable(user, "#140077FF", "#FF0077FF")
    }

    fun darkSpanable(user: DefineSpanInterface): Spannable {
        return newSpannable(user, "#FFF5F6FA", "#FF0F1331")
    }

    private fun newSpannable(
        user: DefineSpanInterface,
        bgColor: String,
        textColor: String
    ): Spannable {
        // The user's own spanned name becomes the text and the user object is attached as its
        // binding. Colors are parsed as #AARRGGBB strings, so a malformed string would throw
        // IllegalArgumentException.
        return SpanFactory.newSpannable(
            user.getSpannedName(),
            user,
            RoundBackgroundColorSpan(
                Color.parseColor(bgColor), Color.parseColor(textColor)
            )
        )
    }
}
