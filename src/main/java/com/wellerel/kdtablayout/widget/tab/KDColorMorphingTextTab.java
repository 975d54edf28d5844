/*
 * Draws one line of text centred in the tab, with its size, colour and weight mixed from the
 * normal to the selected values by the selecting progress from KDTab. applyPaint does the mixing
 * just before each draw, while onMeasure sizes the tab for its largest look so its width stays the
 * same as the progress changes. Setters that change the size call requestLayout; the colour
 * setters only invalidate.
 */
package com.wellerel.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.wellerel.kdtablayout.ExtKt;
import com.wellerel.kdtablayout.HsvEvaluator;
import com.wellerel.kdtablayout.widget.KDTab;

/**
 * A text tab whose colour and size move from the normal to the selected ones as it is selected.
 * The colour moves through HSV, so blue to black does not pass through grey-green. Padding is in
 * dp, sizes in sp.
 */
public class KDColorMorphingTextTab extends KDTab {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HsvEvaluator evaluator = new HsvEvaluator();
    private float horizontalPadding = 10f;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private float selectedTextSize = 16f;
    private float normalTextSize = 14f;
    private boolean boldWhenSelected;

    public KDColorMorphingTextTab(Context context, String text) {
        super(context);
        // Null text is stored as "", so measuring and drawing never see null.
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public float getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        requestLayout();
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidate();
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        requestLayout();
    }

    public boolean isSelectedBold() {
        return boldWhenSelected;
    }

    /** The same as {@link #isSelectedBold()}, for callers that name it selectedBold. */
    public boolean getSelectedBold() {
        return boldWhenSelected;
    }

    public void setSelectedBold(boolean selectedBold) {
        this.boldWhenSelected = selectedBold;
        requestLayout();
    }

    private float sp(float sp) {
        // SP units follow the user's font scale as well as the screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private void applyPaint(float progress) {
        // The size is linear in progress: 14sp to 16sp at progress 0.5 gives 15sp.
        paint.setTextSize(sp(normalTextSize + (selectedTextSize - normalTextSize) * progress));
        // The evaluator blends normalTextColor into selectedTextColor by the progress.
        paint.setColor(evaluator.evaluate(progress, normalTextColor, selectedTextColor));
        // The weight switches at the halfway point instead of blending: the text is bold from
        // progress 0.5 up.
        paint.setTypeface(boldWhenSelected && progress >= 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured at the larger of the two sizes, bold if ever bold, so selecting does not move
        // the neighbouring tabs.
        paint.setTextSize(sp(Math.max(normalTextSize, selectedTextSize)));
        paint.setTypeface(boldWhenSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The width is the text plus horizontalPadding on both sides, so 60px of text with 10dp at
        // density 2 gives 100px; the view's left and right padding are not added.
        int width = (int) (paint.measureText(text) + 2 * ExtKt.dpToPx(getContext(), horizontalPadding));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height runs from the font's ascent to its descent, plus the view's top and bottom
        // padding.
        int height = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec override the wanted sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyPaint(getSelectingProgress());
        // Measured with the current paint, so smaller text sits centred inside the width that was
        // measured for the largest size.
        float x = (getWidth() - paint.measureText(text)) / 2f;
        // The baseline is offset from the vertical centre by ExtKt.getBaselineToCenter for the
        // current font metrics.
        float y = getHeight() / 2f + ExtKt.getBaselineToCenter(paint.getFontMetrics());
        canvas.drawText(text, x, y, paint);
    }
}
