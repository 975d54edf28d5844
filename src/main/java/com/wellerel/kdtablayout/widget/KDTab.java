package com.wellerel.kdtablayout.widget;

import android.content.Context;
import android.view.View;

/**
 * One tab of a {@link com.wellerel.kdtablayout.KDTabLayout}. The layout tells each tab how far it
 * is selected, from 0 (not selected) to 1 (selected), while the selection moves.
 */
public abstract class KDTab extends View {

    private float selectingProgress;

    public KDTab(Context context) {
        super(context);
    }

    public float getSelectingProgress() {
        return selectingProgress;
    }

    public void setSelectingProgress(float progress) {
        float clamped = Math.max(0f, Math.min(1f, progress));
        if (clamped != selectingProgress) {
            selectingProgress = clamped;
            onSelectingProgressChanged(clamped);
        }
    }

    /** Redraws the tab for a new selecting progress; the default only invalidates. */
    protected void onSelectingProgressChanged(float progress) {
        invalidate();
    }
}
