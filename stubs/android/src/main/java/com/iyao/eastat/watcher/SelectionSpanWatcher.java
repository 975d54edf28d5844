/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat.watcher;

import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Keeps the cursor and selection ends out of spans of a kind: an end inside one moves to its nearer edge. */
public class SelectionSpanWatcher<T> implements SpanWatcher, NoCopySpan {
    private final Class<T> kind;
    private int selStart = -1;
    private int selEnd = -1;

    public SelectionSpanWatcher(KClass<T> kClass) {
        this.kind = JvmClassMappingKt.getJavaClass(kClass);
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (what == Selection.SELECTION_END && selEnd != nstart) {
            selEnd = nstart;
            Integer index = nearestEdge(text, nstart);
            if (index != null) Selection.setSelection(text, Selection.getSelectionStart(text), index);
        }
        if (what == Selection.SELECTION_START && selStart != nstart) {
            selStart = nstart;
            Integer index = nearestEdge(text, nstart);
            if (index != null) Selection.setSelection(text, index, Selection.getSelectionEnd(text));
        }
    }

    /** The edge of the span around position nearer to it, or null when position is in none. */
    private Integer nearestEdge(Spannable text, int position) {
        T[] spans = text.getSpans(position, position, kind);
        for (T span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (position > start && position < end) {
                return (position - start) < (end - position) ? start : end;
            }
        }
        return null;
    }
}
