package com.torromex.okrt.android.util;

import android.content.Context;

/**
 * 屏幕宽高(px)
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
