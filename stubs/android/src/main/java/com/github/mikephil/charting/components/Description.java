/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.components;

/** The description text drawn in a corner of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        super();
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(float x, float y) {
        mXOffset = x;
        mYOffset = y;
    }
}
