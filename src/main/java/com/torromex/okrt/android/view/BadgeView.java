/*
 * Styles a text view as a badge in code: centred white 10sp text, side padding and a rounded fill
 * from badgeColor, which subclasses override for other colours. onMeasure picks the shape from the
 * text: a fixed dot when the text is empty, otherwise a pill at least as wide as it is tall.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red count badge. A text shows as a white number in a red pill; an empty text shows as a small
 * red dot.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setIncludeFontPadding(false);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        // Called from the constructor, so an override runs before the subclass's own fields are
        // set and must not read them.
        background.setColor(badgeColor());
        background.setCornerRadius(dp(9));
        setBackground(background);
    }

    /** The fill colour of the badge. */
    protected int badgeColor() {
        return Color.parseColor("#F3592E");
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (TextUtils.isEmpty(getText())) {
            int dot = dp(8);
            setMeasuredDimension(dot, dot);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is at least 16dp and width at least the height, so one digit gives a circle:
        // measured 10dp by 14dp becomes 16dp by 16dp.
        int height = Math.max(getMeasuredHeight(), dp(16));
        int width = Math.max(getMeasuredWidth(), height);
        setMeasuredDimension(width, height);
    }
}
