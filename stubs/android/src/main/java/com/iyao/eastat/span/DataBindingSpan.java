/*
 * Stand-in for eastat (com.iyao:eastat, "EasyAt"), which no registry serves: spans that bind data
 * to a stretch of text in an EditText (mentions), kept whole by watching the selection and the
 * delete key, and dropped when their text is edited.
 */
package com.iyao.eastat.span;

/** A span that stands for a piece of data (e.g. a mentioned user); it is selected and deleted whole. */
public interface DataBindingSpan {
}
