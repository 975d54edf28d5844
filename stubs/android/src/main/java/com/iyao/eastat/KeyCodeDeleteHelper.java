/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat;

import android.text.Selection;
import android.text.Spannable;

import com.iyao.eastat.span.DataBindingSpan;

/** Makes the delete key remove a DataBindingSpan whole. */
public final class KeyCodeDeleteHelper {
    private KeyCodeDeleteHelper() {
    }

    /**
     * On a delete key press with the cursor right after a DataBindingSpan, selects the span's text
     * so the delete removes all of it. Returns true when the key press is used up by that (the
     * cursor was collapsed), false when the delete should go ahead.
     */
    public static boolean onDelDown(Spannable text) {
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        for (DataBindingSpan span : text.getSpans(selectionStart, selectionEnd, DataBindingSpan.class)) {
            if (text.getSpanEnd(span) == selectionStart) {
                boolean collapsed = selectionStart == selectionEnd;
                Selection.setSelection(text, text.getSpanStart(span), text.getSpanEnd(span));
                return collapsed;
            }
        }
        return false;
    }
}
