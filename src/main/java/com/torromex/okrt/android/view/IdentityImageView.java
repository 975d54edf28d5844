/*
 * Shows an image cropped to a circle inside a FrameLayout and, while progress mode is on, draws a
 * ring over it: a full circle in the border paint and an arc in the progress paint, clockwise from
 * the top. Each setter stores its value and invalidates, and dispatchDraw reads the stored state
 * on every redraw. The image child fills the frame less a margin of twice the ring width, so the
 * ring lies in the gap around it.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * A round image with a ring around it. With progress on, the ring is a border track with an arc
 * of the progress colour drawn clockwise from the top; the progress is given in degrees (0..360).
 * Colours are given as colour resources.
 */
public class IdentityImageView extends FrameLayout {

    /**
     * Centre-cropped and clipped to an oval the size of its own bounds. Callers set its picture
     * through getBigCircleImageView.
     */
    private final ImageView bigCircleImageView;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 2.5dp. It is both the stroke width of the two paints and the basis of the image margin.
     */
    private final float ringWidth;
    private boolean isProgress;
    private float progressAngle;

    public IdentityImageView(Context context) {
        this(context, null);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the skip-drawing flag that a ViewGroup starts with.
        setWillNotDraw(false);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ringWidth);
        borderPaint.setColor(Color.parseColor("#333296FA"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#007AFF"));
        bigCircleImageView = new ImageView(context);
        bigCircleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bigCircleImageView.setClipToOutline(true);
        // With setClipToOutline(true), the image is cut to this oval. It is a circle only when the
        // child is square.
        bigCircleImageView.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // At density 2, the ring is 5px wide and the margin is 10px, which leaves a 5px gap
        // between the ring and the image.
        int inset = (int) (ringWidth * 2);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(inset, inset, inset, inset);
        addView(bigCircleImageView, params);
    }

    public ImageView getBigCircleImageView() {
        return bigCircleImageView;
    }

    /**
     * Only switches the ring on or off. The stored angle and colours are kept.
     */
    public void setIsprogress(boolean isProgress) {
        this.isProgress = isProgress;
        invalidate();
    }

    /** @param angle the arc in degrees, 0..360 */
    public void setProgress(float angle) {
        // Out-of-range input is clamped: 400 becomes 360 and -10 becomes 0.
        progressAngle = Math.max(0f, Math.min(360f, angle));
        invalidate();
    }

    /**
     * Takes a colour resource id, not a colour value. ContextCompat.getColor throws
     * Resources.NotFoundException for an id that does not exist.
     */
    public void setProgressColor(int colorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setBorderColor(int colorRes) {
        borderPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the ring lies on top of the image.
        super.dispatchDraw(canvas);
        if (!isProgress) {
            return;
        }
        float half = ringWidth / 2;
        // The ring is fitted to the largest centred square. Each edge of the oval is pulled in by
        // half the stroke so the stroke stays inside it. For a 200x160 view with a 5px ring, the
        // square is 160 with left 20 and top 0, and the oval is (22.5, 2.5, 177.5, 157.5).
        float diameter = Math.min(getWidth(), getHeight());
        float left = (getWidth() - diameter) / 2;
        float top = (getHeight() - diameter) / 2;
        oval.set(left + half, top + half, left + diameter - half, top + diameter - half);
        canvas.drawArc(oval, 0, 360, false, borderPaint);
        // Canvas angles start at three o'clock, so -90 starts the arc at the top. A positive sweep
        // runs clockwise over the track.
        canvas.drawArc(oval, -90, progressAngle, false, progressPaint);
    }
}
