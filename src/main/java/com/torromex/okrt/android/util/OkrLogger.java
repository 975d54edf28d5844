package com.torromex.okrt.android.util;

import android.util.Log;

/**
 * 日志输出
 */
public class OkrLogger {

    private static final String TAG = "OkrLogger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
