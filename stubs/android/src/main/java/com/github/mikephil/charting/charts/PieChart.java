/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** A pie or ring: one arc per entry in the data set's colours, optional hole and centre text. */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mUsePercentValues = false;
    private boolean mDrawRoundedSlices = false;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;
    private float mMaxAngle = 360f;
    private float mMinAngleForSlices = 0f;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextSize = sizePixels / getResources().getDisplayMetrics().density;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    /**
     * Does nothing in this stub, so the centre text always sits at the exact centre of the circle,
     * unlike the library, which moves it by the given offset in dp.
     */
    public void setCenterTextOffset(float x, float y) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    @Deprecated
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    /**
     * This stub only stores the flag and drawChart never reads it, so slice ends stay square,
     * unlike the library, which draws rounded slice ends when it is on.
     */
    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    public void setMaxAngle(float maxangle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxangle));
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    /**
     * This stub stores the value without the library's clamp to between 0 and half the maximum
     * angle, and sliceAngles ignores it, so small slices are not widened to this minimum as the
     * library widens them.
     */
    public void setMinAngleForSlices(float minAngle) {
        mMinAngleForSlices = minAngle;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public float getRadius() {
        return Math.min(mCircleBox.width(), mCircleBox.height()) / 2f;
    }

    @Override
    public MPPointF getCenter() {
        return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY());
    }

    @Override
    protected List<Object[]> getLegendEntries() {
        List<Object[]> list = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        if (set == null) return list;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (!TextUtils.isEmpty(label)) list.add(new Object[]{label, set.getColor(i)});
        }
        return list;
    }

    private float[] sliceAngles() {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(sum) * mMaxAngle;
        }
        return angles;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float[] angles = sliceAngles();
        float acc = 0f;
        for (int i = 0; i < angles.length; i++) {
            acc += angles[i];
            if (angle < acc) {
                PieEntry e = mData.getDataSet().getEntryForIndex(i);
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    public PieEntry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        return set.getEntryForIndex(index);
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        float bottom = mContentRect.bottom - legendHeight();
        float size = Math.min(mContentRect.width(), bottom - mContentRect.top) - dp(mMinOffset) * 2;
        float cx = mContentRect.centerX();
        float cy = mContentRect.top + (bottom - mContentRect.top) / 2f;
        mCircleBox.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) return;
        float[] angles = sliceAngles();
        float sum = mData.getYValueSum();
        float radius = getRadius();
        float start = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            if (angles[i] <= 0f) continue;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, start, angles[i] * mPhaseY, true, mPaint);
            double mid = Math.toRadians(start + angles[i] / 2f);
            float labelR = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.65f;
            float lx = mCircleBox.centerX() + (float) (labelR * Math.cos(mid));
            float ly = mCircleBox.centerY() + (float) (labelR * Math.sin(mid));
            PieEntry e = set.getEntryForIndex(i);
            // Here a highlight only records the point where a marker is drawn, and the slice keeps
            // its normal size, unlike the library, which redraws a highlighted slice pushed
            // outward by the data set's selection shift.
            if (mIndicesToHighlight != null) {
                for (Highlight h : mIndicesToHighlight) {
                    if (h != null && (int) h.getX() == i) h.setDraw(lx, ly);
                }
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPieLabel(value, e), lx, ly, mTextPaint);
            }
            if (mDrawEntryLabels && !TextUtils.isEmpty(e.getLabel())) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setTypeface(mEntryLabelTypeface);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), lx, ly + mTextPaint.getTextSize(), mTextPaint);
            }
            start += angles[i];
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTypeface(mCenterTextTypeface);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Here lines break only at newline characters and are not fitted to the hole, unlike
            // the library, which lays the centre text out to wrap within the hole's width.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getTextSize() * 1.2f;
            float y = mCircleBox.centerY() - (lines.length - 1) * lineHeight / 2f + mTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, mCircleBox.centerX(), y, mTextPaint);
                y += lineHeight;
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
