/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.components;

/** The x axis and where its labels go. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    protected float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;

    public XAxis() {
        super();
        mYOffset = 4f;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
