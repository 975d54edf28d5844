package com.torromex.okrt.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息与 dp/px 换算
 */
public class DisplayUtil {

    /**
     * 屏幕宽高(px)，由 {@link #getScreenRelatedInformation(Context)} 在应用启动时记录
     */
    public static int widthPixels;
    public static int heightPixels;
    public static float density;

    public static void getScreenRelatedInformation(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        density = dm.density;
    }

    private static float density(Context context) {
        return context != null ? context.getResources().getDisplayMetrics().density : Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * density(context) + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
