/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: push is a sign-in service
 * of JiGuang's servers, so nothing is ever pushed; the calls the app makes do their local part
 * (notification settings, clearing notifications) and otherwise do nothing.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The root view of the rich-push web page layout. */
public class FullScreenView extends LinearLayout {

    public FullScreenView(Context context) {
        super(context);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
