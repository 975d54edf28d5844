/*
 * Stand-in for zxing-lite (com.github.jenly1314:zxing-lite 2.x), whose CameraX dependencies cannot
 * be had here: the scanning screen and decode settings are kept and decoding uses ZXing core
 * (CodeUtils decodes image files, MultiFormatAnalyzer decodes luminance frames), but no camera
 * runs, so the live scanner delivers no frames.
 */
package com.king.zxing.util;

import android.util.Log;

/** The library's log helper. */
public class LogUtils {
    private static final String TAG = "ZXingLite";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
