package com.torromex.okrt.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A count badge set by number: a count above zero shows (above 99 as "99+"), zero or less hides it.
 */
public class CustomBadgeView extends BadgeView {

    public CustomBadgeView(Context context) {
        super(context);
    }

    public CustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBadgeNum(int num) {
        if (num <= 0) {
            setText("");
            setVisibility(View.GONE);
        } else {
            setText(num > 99 ? "99+" : String.valueOf(num));
            setVisibility(View.VISIBLE);
        }
    }
}
