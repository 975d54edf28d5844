/*
 * Stand-in for SuperTextView (com.github.chenBingX:SuperTextView), which no registry serves: a
 * TextView that draws a rounded solid fill and stroke behind its text.
 */
package com.coorchice.library.utils;

import android.util.Log;

/** The library's log helper. */
public class LogUtils {
    private static final String TAG = "SuperTextView";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
