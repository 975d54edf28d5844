/*
 * Keeps an activity's content sized to the window's visible area. A global-layout listener on the
 * first child of the content frame reads the visible frame's bottom. When that value changes, it
 * sets the child's layout height to it and requests a layout. Separately,
 * checkDeviceHasNavigationBar reads the system navigation-bar config flag, and falls back to
 * whether the device lacks a permanent menu key.
 */
package com.torromex.okrt.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 底部虚拟导航栏遮挡内容的处理：让内容区域高度始终等于可见区域高度
 */
public class AndroidWorkaround {

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    /**
     * content 为 android.R.id.content
     */
    public static void assistActivity(View content) {
        // The instance is not stored anywhere, but the registered listener captures it, so it
        // lives as long as that view's tree observer.
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        mChildOfContent = ((FrameLayout) content).getChildAt(0);
        frameLayoutParams = mChildOfContent != null ? mChildOfContent.getLayoutParams() : null;
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping zero and unchanged heights stops the requestLayout from retriggering this
        // listener on every pass.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used rather than the height, so the area above the visible frame is
        // counted in the child's height.
        return r.bottom;
    }

    /**
     * 设备是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return rs.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
