/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A y value with optional attached data and icon. */
public abstract class BaseEntry {
    private float y = 0f;
    private Object mData = null;
    private Drawable mIcon = null;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this(y);
        this.mData = data;
    }

    public BaseEntry(float y, Drawable icon) {
        this(y);
        this.mIcon = icon;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }
}
