/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Charts on x/y axes: keeps both y axes and the zoom/drag settings (stored; the stand-in does not
 * zoom or drag), computes axis ranges from the data and draws grid, axis lines, labels and limit
 * lines around the data the subclass draws.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected float mBorderWidth = 1f;
    protected int mBorderColor = Color.BLACK;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDragXEnabled = true, mDragYEnabled = true;
    protected boolean mScaleXEnabled = true, mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mMinOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Zoom and viewport moves are not played by the stand-in; the whole range stays visible. */
    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void setVisibleXRangeMinimum(float minXRange) {
    }

    public void moveViewToX(float xValue) {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void fitScreen() {
    }

    /**
     * With no zoom these are the axis bounds; the library reads them from the viewport edges.
     */
    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    private float[] yRange(YAxis.AxisDependency dep) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dep || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin();
            max = mData.getYMax();
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 0f;
        }
        return new float[]{min, max};
    }

    /** Whether x runs up the left side and y along the bottom (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    protected YAxis axisFor(YAxis.AxisDependency dep) {
        return dep == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    /** Pixel position of a value: {px, py}. */
    protected float[] toPixels(float x, float y, YAxis.AxisDependency dep) {
        YAxis axis = axisFor(dep);
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float yRange = axis.getAxisMaximum() - axis.getAxisMinimum();
        if (xRange == 0f) xRange = 1f;
        if (yRange == 0f) yRange = 1f;
        float fx = (x - mXAxis.getAxisMinimum()) / xRange;
        float fy = (y - axis.getAxisMinimum()) / yRange * mPhaseY;
        if (axis.isInverted()) fy = 1f - fy;
        if (isHorizontal()) {
            return new float[]{mContentRect.left + fy * mContentRect.width(),
                    mContentRect.bottom - fx * mContentRect.height()};
        }
        return new float[]{mContentRect.left + fx * mContentRect.width(),
                mContentRect.bottom - fy * mContentRect.height()};
    }

    /** The x value at a pixel position. */
    protected float xValueAt(float px, float py) {
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float f = isHorizontal()
                ? (mContentRect.bottom - py) / Math.max(1f, mContentRect.height())
                : (px - mContentRect.left) / Math.max(1f, mContentRect.width());
        return mXAxis.getAxisMinimum() + f * xRange;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Picks the entry nearest in x over all highlightable sets, with earlier sets winning
        // ties, and ignores y distance, which the library's highlighter also weighs.
        if (mData == null || !mContentRect.contains(x, y)) return null;
        float xValue = xValueAt(x, y);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = Math.abs(e.getX() - xValue);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        float labelSpace = dp(mXAxis.getTextSize()) + dp(8f);
        // The y label space is a fixed width here, where the library measures the widest y label
        // and the x label height from the text itself.
        float yLabelWidth = dp(32f);
        float left = mContentRect.left + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? yLabelWidth : dp(mMinOffset));
        float right = mContentRect.right - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? yLabelWidth : dp(mMinOffset));
        float top = mContentRect.top + dp(mMinOffset);
        float bottom = mContentRect.bottom - legendHeight() - dp(mMinOffset);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                left = Math.max(left, mContentRect.left + dp(48f));
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelSpace;
            } else {
                bottom -= labelSpace;
            }
        }
        mContentRect.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        drawAxes(canvas);
        drawLimitLines(canvas, true);
        drawData(canvas);
        drawLimitLines(canvas, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContentRect, mPaint);
        }
    }

    /** Draws the data sets inside mContentRect. */
    protected abstract void drawData(Canvas canvas);

    protected void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        // x axis labels and grid
        if (mXAxis.isEnabled()) {
            float min = mXAxis.getAxisMinimum();
            float max = mXAxis.getAxisMaximum();
            // The step is the range over the label count, floored at the granularity even when
            // granularity is off, and is not rounded to a round number as the library does; e.g.
            // 0..7 with 6 labels gives 1.1667, which enabled granularity 1 lifts to ceil(1.1667) =
            // 2, giving labels 0, 2, 4, 6.
            float step = Math.max(mXAxis.getGranularity(), (max - min) / Math.max(1, mXAxis.getLabelCount()));
            if (mXAxis.isGranularityEnabled()) step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
            float first = (float) Math.ceil(min / step) * step;
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTypeface(mXAxis.getTypeface());
            for (float v = first; v <= max + 1e-4f && step > 0; v += step) {
                float labelValue = mXAxis.isCenterAxisLabelsEnabled() ? v + step / 2f : v;
                float[] p = toPixels(labelValue, mAxisLeft.getAxisMinimum(), YAxis.AxisDependency.LEFT);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                    if (isHorizontal()) canvas.drawLine(mContentRect.left, p[1], mContentRect.right, p[1], mPaint);
                    else canvas.drawLine(p[0], mContentRect.top, p[0], mContentRect.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    String label = mXAxis.getFormattedLabel(labelValue);
                    if (label == null || label.isEmpty()) continue;
                    if (isHorizontal()) {
                        mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, mContentRect.left - dp(4f), p[1] + mTextPaint.getTextSize() / 3f, mTextPaint);
                    } else {
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                                ? mContentRect.top - dp(4f)
                                : mContentRect.bottom + mTextPaint.getTextSize() + dp(4f);
                        canvas.drawText(label, p[0], y, mTextPaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                if (isHorizontal()) {
                    canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mPaint);
                } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                    canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mPaint);
                } else {
                    canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mPaint);
                }
            }
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        int count = Math.max(2, axis.getLabelCount());
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        // The y range is cut into count - 1 equal steps from the axis minimum, so 0..7 with 6
        // labels gives 0, 1.4, 2.8, …, 7, where the library rounds the interval to a round number.
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        for (int i = 0; i < count && step > 0; i++) {
            float v = min + i * step;
            if (v > max + 1e-4f) break;
            float[] p = toPixels(mXAxis.getAxisMinimum(), v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                if (isHorizontal()) canvas.drawLine(p[0], mContentRect.top, p[0], mContentRect.bottom, mPaint);
                else canvas.drawLine(mContentRect.left, p[1], mContentRect.right, p[1], mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getFormattedLabel(v);
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float y = left ? mContentRect.top - dp(4f) : mContentRect.bottom + mTextPaint.getTextSize() + dp(2f);
                    canvas.drawText(label, p[0], y, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = left ? mContentRect.left - dp(4f) : mContentRect.right + dp(4f);
                    canvas.drawText(label, x, p[1] + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            if (isHorizontal()) {
                float y = left ? mContentRect.top : mContentRect.bottom;
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            } else {
                float x = left ? mContentRect.left : mContentRect.right;
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behind) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) continue;
                float[] p = toPixels(mXAxis.getAxisMinimum(), l.getLimit(), axis.getAxisDependency());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(l.getLineColor());
                mPaint.setStrokeWidth(l.getLineWidth());
                mTextPaint.setColor(l.getTextColor());
                mTextPaint.setTextSize(dp(l.getTextSize()));
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                if (isHorizontal()) {
                    canvas.drawLine(p[0], mContentRect.top, p[0], mContentRect.bottom, mPaint);
                    canvas.drawText(l.getLabel(), p[0] - dp(2f), mContentRect.top + mTextPaint.getTextSize(), mTextPaint);
                } else {
                    // The label always sits at the right end just above the line; the library
                    // places it by the limit line's label position.
                    canvas.drawLine(mContentRect.left, p[1], mContentRect.right, p[1], mPaint);
                    canvas.drawText(l.getLabel(), mContentRect.right, p[1] - dp(2f), mTextPaint);
                }
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }
}
