/*
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which no registry serves: a plain
 * FrameLayout holding its children; the drawn shadow is left out.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout (the real one also draws a shadow and rounded background around its child). */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
