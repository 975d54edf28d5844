/*
 * Broadcasts the unread count together with the launcher activity's package and class, so a
 * launcher listening for BADGE_COUNT_UPDATE can badge the app icon.
 */
package com.torromex.okrt.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标
 */
public class BadgeUtils {

    /**
     * 设置桌面图标的未读数角标，0 清除
     */
    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent or component, no broadcast is sent.
        if (launch == null || launch.getComponent() == null) return;
        ComponentName component = launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
