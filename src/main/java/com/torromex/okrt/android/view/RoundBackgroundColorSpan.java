/*
 * Replaces a run of text with a tag shaped like a pill, drawn straight onto the canvas. getSize
 * reserves the width and draw paints the rounded background and then the text. Both take their
 * padding from the current paint's text size, so the space reserved and the shape drawn stay in
 * step.
 */
package com.torromex.okrt.android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: in the text colour on a rounded rectangle of the background colour,
 * with a little room on both sides.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final RectF rect = new RectF();

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    private float padding(Paint paint) {
        return paint.getTextSize() / 4;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text plus a padding on each side plus half a padding more; text size 40
        // and text width 100 give 100 + 20 + 5 = 125. The font metrics are left alone, so the line
        // keeps its height.
        return (int) (paint.measureText(text, start, end) + 2 * padding(paint) + padding(paint) / 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int originalColor = paint.getColor();
        float padding = padding(paint);
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box runs from ascent to descent around the baseline y, with half a padding added
        // above and below.
        rect.set(x, y + fm.ascent - padding / 2, x + width, y + fm.descent + padding / 2);
        paint.setColor(bgColor);
        float radius = rect.height() / 4;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the text, so its colour is put back.
        paint.setColor(originalColor);
    }
}
