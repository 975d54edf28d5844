/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Lines through each data set's entries (straight segments), with circles and optional fill. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path path = new Path();
            float[] first = null;
            float[] last = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                if (first == null) {
                    first = p;
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
                last = p;
                if (mIndicesToHighlight != null) {
                    for (Highlight h : mIndicesToHighlight) {
                        if (h != null && h.getDataSetIndex() == i && h.getX() == e.getX()) h.setDraw(p[0], p[1]);
                    }
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always runs down to the bottom of the content area here, unlike the
                // library, which closes the fill against a line chosen by the data set's fill
                // formatter.
                fill.lineTo(last[0], mContentRect.bottom);
                fill.lineTo(first[0], mContentRect.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set instanceof LineDataSet ? ((LineDataSet) set).getFillAlpha() : 85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(j));
                    // Circles are drawn at half the set's circle radius here, unlike the library,
                    // which draws them at the full radius.
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()) / 2f, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getPointLabel(e), p[0], p[1] - dp(6f), mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }
}
