/*
 * Shows a popup for a touched stacked bar that lists its five bucket counts, inflated from a
 * layout holding five text views. refreshContent maps stack index 4 to 0-3天 and index 0 to 14天以上,
 * matching the stack order built in BarChartManager.showStakedBarChart, and getOffset sets where
 * the popup sits relative to the touch point.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.widget.TextView;

import com.torromex.okrt.android.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class BarchartMoreMarkerView extends MarkerView {

    private final TextView tvBarThree;
    private final TextView tvBarSix;
    private final TextView tvBarTen;
    private final TextView tvBarFourteen;
    private final TextView tvBarAbove;
    private final DecimalFormat format;

    public BarchartMoreMarkerView(Context context) {
        super(context, R.layout.custom_marker_more_view);
        tvBarThree = findViewById(R.id.tv_bar_three);
        tvBarSix = findViewById(R.id.tv_bar_six);
        tvBarTen = findViewById(R.id.tv_bar_ten);
        tvBarFourteen = findViewById(R.id.tv_bar_fourteen);
        tvBarAbove = findViewById(R.id.tv_bar_above);
        // The pattern drops decimals with half-even rounding, e.g. 2.5 shows as 2.
        format = new DecimalFormat("###");
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast needs a stacked BarEntry, because getYVals is null for plain entries, so this
        // view suits only the stacked chart.
        float[] yVals = ((BarEntry) e).getYVals();
        tvBarThree.setText(String.format("0-3天      %s个", format.format(yVals[4])));
        tvBarSix.setText(String.format("3-6天      %s个", format.format(yVals[3])));
        tvBarTen.setText(String.format("6-10天    %s个", format.format(yVals[2])));
        tvBarFourteen.setText(String.format("10-14天   %s个", format.format(yVals[1])));
        tvBarAbove.setText(String.format("14天以上  %s个", format.format(yVals[0])));
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Negative half width and negative full height place the popup's bottom center at the
        // touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
