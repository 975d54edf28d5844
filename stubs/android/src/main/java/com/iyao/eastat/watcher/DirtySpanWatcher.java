/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat.watcher;

import android.text.NoCopySpan;
import android.text.SpanWatcher;
import android.text.Spannable;

import com.iyao.eastat.span.DirtySpan;

import kotlin.jvm.functions.Function1;

/**
 * When the text of a DirtySpan is edited so it is dirty, removes the spans over that text for
 * which the predicate holds (the text itself stays).
 */
public class DirtySpanWatcher implements SpanWatcher, NoCopySpan {
    private final Function1<Object, Boolean> removePredicate;

    public DirtySpanWatcher(Function1<Object, Boolean> removePredicate) {
        this.removePredicate = removePredicate;
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (!(what instanceof DirtySpan) || !((DirtySpan) what).isDirty(text)) return;
        int start = text.getSpanStart(what);
        int end = text.getSpanEnd(what);
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (span != this && Boolean.TRUE.equals(removePredicate.invoke(span))) {
                text.removeSpan(span);
            }
        }
    }
}
