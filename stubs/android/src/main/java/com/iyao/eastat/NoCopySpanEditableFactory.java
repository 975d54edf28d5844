/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** An Editable.Factory that puts the given watchers over the whole text of every new Editable. */
public class NoCopySpanEditableFactory extends Editable.Factory {
    private final NoCopySpan[] spans;

    public NoCopySpanEditableFactory(NoCopySpan... spans) {
        this.spans = spans;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(source);
        for (NoCopySpan span : spans) {
            builder.setSpan(span, 0, source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);
        }
        return builder;
    }
}
