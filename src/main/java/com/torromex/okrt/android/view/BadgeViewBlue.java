package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A count badge in blue, for counts of notes and problems rather than unread items.
 */
public class BadgeViewBlue extends BadgeView {

    public BadgeViewBlue(Context context) {
        super(context);
    }

    public BadgeViewBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeViewBlue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int badgeColor() {
        return Color.parseColor("#3068FF");
    }
}
