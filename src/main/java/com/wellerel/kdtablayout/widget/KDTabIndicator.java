package com.wellerel.kdtablayout.widget;

import android.graphics.Canvas;

import com.wellerel.kdtablayout.KDTabLayout;

/**
 * Draws the mark under the selected tab of a {@link KDTabLayout}. The layout gives it the position
 * of the selection, a tab index plus the fraction of the way to the next tab.
 */
public abstract class KDTabIndicator {

    protected final KDTabLayout tabLayout;
    protected int position;
    protected float positionOffset;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void updatePosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
    }

    /** Draws on the canvas of the tab strip, whose coordinates are those of the tab views. */
    public abstract void draw(Canvas canvas);
}
