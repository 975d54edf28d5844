/*
 * Single-method callback that receives the int position to act on.
 */
package com.torromex.okrt.android.util;

public interface SlideDeleInter {
    void operation(int position);
}
