/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat.span;

import android.text.Spannable;

/** A span that can tell when the text it covers no longer matches what it stands for. */
public interface DirtySpan {
    boolean isDirty(Spannable text);
}
