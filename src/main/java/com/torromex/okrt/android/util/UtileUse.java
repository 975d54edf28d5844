package com.torromex.okrt.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 常用小工具
 */
public class UtileUse {

    /**
     * dp 转 px，按系统屏幕密度
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 弹窗式页面的切换动画：0 打开，1 关闭
     */
    public static void dialogAnima(Activity activity, int type) {
        if (type == 0) {
            activity.overridePendingTransition(android.R.anim.fade_in, 0);
        } else {
            activity.overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    public static boolean notEmpty(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }
}
