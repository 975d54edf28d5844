/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** The slices of a pie. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float mSliceSpace = 0f;
    private boolean mAutomaticallyDisableSliceSpacing;
    private float mShift = 18f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private boolean mUsingSliceColorAsValueLineColor = false;
    private int mValueLineColor = 0xff000000;
    private float mValueLineWidth = 1.0f;
    private float mValueLinePart1OffsetPercentage = 75.f;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    private boolean mValueLineVariableLength = true;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Clamps to 0..20 and keeps the value in dp, so 25 becomes 20. MPAndroidChart clamps the same
     * way but stores the result converted to pixels.
     */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean enabled) {
        mAutomaticallyDisableSliceSpacing = enabled;
    }

    /**
     * Stored in dp exactly as given, whereas MPAndroidChart converts the selection shift to pixels
     * before storing it.
     */
    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    @Override
    public float getSelectionShift() {
        return mShift;
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        mUsingSliceColorAsValueLineColor = enabled;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public int getValueLineColor() {
        return mValueLineColor;
    }

    public void setValueLineWidth(float width) {
        mValueLineWidth = width;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    public void setValueLineVariableLength(boolean enabled) {
        mValueLineVariableLength = enabled;
    }
}
