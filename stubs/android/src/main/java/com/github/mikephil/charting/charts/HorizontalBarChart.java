/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A bar chart whose bars grow from the left edge; x values run up the left side. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
