/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars, plain or stacked, one rectangle per entry. */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mHighlightFullBarEnabled = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            mXAxis.calculate(mData.getXMin() - mData.getBarWidth() / 2f, mData.getXMax() + mData.getBarWidth() / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        // bars grow from zero, so zero is kept in range
        float[] l = {Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax())};
        // Unlike the library, which sizes each y axis from its own data sets and does not force
        // zero in, both axes here get the whole data range widened to include zero.
        mAxisLeft.calculate(l[0], l[1]);
        mAxisRight.calculate(l[0], l[1]);
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        if (mData != null) calcMinMax();
    }

    /**
     * Only stored: drawData paints no shadow behind the bars, which the library does when this is
     * on.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Lays the data sets out in groups (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) return;
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    public void setData(BarData data) {
        super.setData(data);
        if (data != null) calcMinMax();
    }

    @Override
    protected List<Object[]> getLegendEntries() {
        List<Object[]> list = super.getLegendEntries();
        for (IBarDataSet set : mData.getDataSets()) {
            String[] labels = set.getStackLabels();
            if (set.isStacked() && labels != null && labels.length > 0) {
                list.clear();
                for (int i = 0; i < labels.length; i++) list.add(new Object[]{labels[i], set.getColor(i)});
                break;
            }
        }
        return list;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        RectF bar = new RectF();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor(j));
                    barRect(bar, e.getX(), half, 0f, e.getY(), set);
                    canvas.drawRect(bar, mPaint);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k];
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) pos = to;
                        else neg = to;
                        mPaint.setColor(set.getColor(k));
                        barRect(bar, e.getX(), half, from, to, set);
                        canvas.drawRect(bar, mPaint);
                    }
                }
                // Values are drawn whenever the set enables them, always just above the bar top,
                // so setDrawValueAboveBar and the max visible count change nothing here.
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter().getBarLabel(e);
                    canvas.drawText(text, bar.centerX(), isHorizontal() ? bar.centerY() : bar.top - dp(2f), mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
                // A highlight only records its draw position; no highlight bar is painted and the
                // full-bar setting is never read, unlike the library.
                if (mIndicesToHighlight != null) {
                    for (Highlight h : mIndicesToHighlight) {
                        if (h != null && h.getDataSetIndex() == i && h.getX() == e.getX()) {
                            float[] top = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                            h.setDraw(top[0], top[1]);
                        }
                    }
                }
            }
        }
    }

    private void barRect(RectF out, float x, float half, float from, float to, IBarDataSet set) {
        float[] a = toPixels(x - half, from, set.getAxisDependency());
        float[] b = toPixels(x + half, to, set.getAxisDependency());
        out.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
        out.intersect(mContentRect);
    }
}
