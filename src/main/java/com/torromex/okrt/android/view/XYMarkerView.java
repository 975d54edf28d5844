/*
 * Fills the marker's text view each time the chart highlights an entry and places the marker
 * centred above that point.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torromex.okrt.android.R;

import java.text.DecimalFormat;

/**
 * The tooltip of a bar: the bar's x label (from the axis formatter) over the series name and its
 * value, e.g. "张三" and "任务数: 12".
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private final String label;
    /**
     * At most one decimal digit and no trailing zero: 12.0 shows as "12" and 3.46 as "3.5".
     */
    private final DecimalFormat format = new DecimalFormat("###.#");

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter, String label) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.label = label;
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without a formatter the first line is empty, but the newline is still written.
        String x = xAxisValueFormatter == null ? "" : xAxisValueFormatter.getFormattedValue(e.getX());
        tvContent.setText(x + "\n" + label + ": " + format.format(e.getY()));
        // The base call measures and lays out the marker, so it comes after setText for the size
        // to fit the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The marker moves left by half its width and up by its full height, so its bottom centre
        // sits on the point; a 120 by 60 marker gets (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
