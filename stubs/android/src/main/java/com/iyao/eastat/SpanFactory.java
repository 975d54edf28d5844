/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

/** Builds text with spans over all of it. */
public final class SpanFactory {
    private SpanFactory() {
    }

    /** source as a Spannable with every span set over its whole length. */
    public static Spannable newSpannable(CharSequence source, Object... spans) {
        SpannableString spannable = SpannableString.valueOf(source);
        for (Object span : spans) {
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
