/*
 * Turns the index and offset set by the layout into a rounded rectangle on the strip's canvas.
 * left() and right() give the bar's edges under a tab according to the mode. While the selection
 * moves, each edge is mixed between the current tab's edge and the next tab's edge. Every size is
 * converted from dp at each draw.
 */
package com.wellerel.kdtablayout.widget.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.wellerel.kdtablayout.ExtKt;
import com.wellerel.kdtablayout.KDTabLayout;
import com.wellerel.kdtablayout.widget.KDTabIndicator;

/**
 * A rounded bar under the selected tab. Sizes are in dp. In {@link #MODE_FIXED_WIDTH} the bar has
 * the indicator width, centred under the tab; in {@link #MODE_TAB_WIDTH} it spans the tab. While
 * the selection moves to the next tab, the leading edge follows the start interpolator and the
 * trailing edge the end interpolator, so the bar stretches and then catches up.
 */
public class KDRecIndicator extends KDTabIndicator {

    /**
     * Any mode other than MODE_FIXED_WIDTH acts as tab width, because left() and right() test only
     * for fixed width.
     */
    public static final int MODE_TAB_WIDTH = 0;
    public static final int MODE_FIXED_WIDTH = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float indicatorHeight = 3f;
    private float indicatorWidth = 20f;
    private float cornerRadius = 0f;
    private float marginBottom = 0f;
    private int mode = MODE_FIXED_WIDTH;
    private int color = Color.BLUE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    /**
     * This setter and the others only store the value, so it shows the next time the strip is
     * drawn.
     */
    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    private float px(float dp) {
        return ExtKt.dpToPx(tabLayout.getContext(), dp);
    }

    private float left(View tab) {
        if (mode == MODE_FIXED_WIDTH) {
            // The tab's centre minus half the width: a tab from 100 to 200 with 20dp at density 2
            // gives 150 - 20 = 130, and right() gives 170.
            return (tab.getLeft() + tab.getRight()) / 2f - px(indicatorWidth) / 2f;
        }
        return tab.getLeft();
    }

    private float right(View tab) {
        if (mode == MODE_FIXED_WIDTH) {
            return (tab.getLeft() + tab.getRight()) / 2f + px(indicatorWidth) / 2f;
        }
        return tab.getRight();
    }

    @Override
    public void draw(Canvas canvas) {
        View current = tabLayout.getTabAt(position);
        if (current == null) {
            // A position past the last tab, or a layout with no tabs, draws nothing.
            return;
        }
        float startLeft = left(current);
        float startRight = right(current);
        float l = startLeft;
        float r = startRight;
        View next = tabLayout.getTabAt(position + 1);
        // The edges are mixed only when a next tab exists and the selection has left the current
        // tab; at the last tab the bar stays in place.
        if (next != null && positionOffset > 0f) {
            float endLeft = left(next);
            float endRight = right(next);
            // The right edge leads when moving right, the left edge trails.
            r = startRight + (endRight - startRight) * startInterpolator.getInterpolation(positionOffset);
            // With linear interpolators at offset 0.5, moving from 130..170 to 230..270 gives
            // 180..220. A start interpolator that runs ahead of the end one widens the bar in
            // mid-move.
            l = startLeft + (endLeft - startLeft) * endInterpolator.getInterpolation(positionOffset);
        }
        // The bottom is taken from the current tab even while moving, and the bar grows upward
        // from marginBottom above it.
        float bottom = current.getBottom() - px(marginBottom);
        rect.set(l, bottom - px(indicatorHeight), r, bottom);
        float radius = px(cornerRadius);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
