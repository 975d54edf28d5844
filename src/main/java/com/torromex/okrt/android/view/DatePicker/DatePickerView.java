/*
 * Keeps a list of texts, a selected index and a pixel offset mMoveLen, and draws each visible row
 * from those two values. Touch moves add to the offset and step the index whenever the offset
 * passes half a row, keeping it within half a row of zero. Release animates the offset back to
 * zero and then reports the selected text. setData and setSelected change the index directly and
 * reset the offset without a report.
 */
package com.torromex.okrt.android.view.DatePicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one in the middle, larger and darker, the others above and below
 * it, smaller and fainter. Dragging turns the wheel; on release it settles on the nearest text and
 * tells the listener. With loop on, the texts go round; off, the wheel stops at both ends.
 */
public class DatePickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private final int mColorText = Color.parseColor("#1B1B4E");
    /** How far the wheel is turned from the selected text, in pixels. */
    private float mMoveLen;
    /**
     * The y of the previous touch event, updated on every move so each move adds only its own
     * distance.
     */
    private float mLastDownY;
    private boolean isLoop = true;
    private boolean canScroll = true;
    private ValueAnimator settleAnimator;
    private onSelectListener mSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
        setmTextSize(16f);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // The selection is kept but clamped to the new list, so index 7 with a new list of five
        // becomes 4, and an empty list gives 0.
        mCurrentSelected = mDataList.isEmpty() ? 0 : Math.min(mCurrentSelected, mDataList.size() - 1);
        mMoveLen = 0;
        invalidate();
    }

    /** Selects the text at the position, without telling the listener. */
    public void setSelected(int selected) {
        // Out-of-range positions are ignored, which also covers a text not in the list, as indexOf
        // then gives -1.
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    /** Selects the text, without telling the listener. */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    public int getSelectedIndex() {
        return mCurrentSelected;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** @param sp the size of the selected text; the others are half as large */
    public void setmTextSize(float sp) {
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        mMinTextSize = mMaxTextSize / 2f;
        invalidate();
    }

    private float itemSpacing() {
        // One row's height, 2.4 times the selected text size; the default height fits five rows.
        return mMaxTextSize * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemSpacing() * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        drawText(canvas, 0);
        // Rows drawn on each side of the middle: with a height of five rows this is 2 + 1 = 3, one
        // more than fits, so a row sliding in during a drag is already drawn.
        int visible = (int) (getHeight() / 2f / itemSpacing()) + 1;
        for (int i = 1; i <= visible; i++) {
            drawText(canvas, -i);
            drawText(canvas, i);
        }
    }

    private void drawText(Canvas canvas, int offset) {
        int index = mCurrentSelected + offset;
        if (isLoop) {
            // With loop on the index wraps, so -1 in a list of five becomes 4; adding the size
            // keeps the remainder non-negative.
            index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
        } else if (index < 0 || index >= mDataList.size()) {
            return;
        }
        float d = offset * itemSpacing() + mMoveLen;
        // Scale falls from 1 in the middle to 0 at a quarter of the height: with a five-row
        // height, one row away gives 1 - 0.8² = 0.36, which places both text size and alpha
        // between their minimum and maximum.
        float scale = parabola(getHeight() / 4f, d);
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setAlpha((int) ((255 - 120) * scale + 120));
        float y = getHeight() / 2f + d;
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Shifts the baseline so the middle of the font's top and bottom sits on y, centring the
        // text vertically.
        float baseline = y - (fmi.bottom / 2f + fmi.top / 2f);
        canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
    }

    /** 1 at the middle, falling to 0 at the given distance from it. */
    private static float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running settle; its cancel flag then keeps the listener from
                // being told.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                mLastDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float spacing = itemSpacing();
                // Each time the offset passes half a row downwards the previous text becomes
                // selected and one row is taken off: with rows of 40 pixels an offset of 25
                // becomes -15. Without loop the first text stops the wheel at half a row.
                while (mMoveLen > spacing / 2) {
                    if (!isLoop && mCurrentSelected == 0) {
                        mMoveLen = Math.min(mMoveLen, spacing / 2);
                        break;
                    }
                    mMoveLen -= spacing;
                    mCurrentSelected = (mCurrentSelected - 1 + mDataList.size()) % mDataList.size();
                }
                // The same for dragging upwards, stepping to the next text and stopping at the
                // last one without loop.
                while (mMoveLen < -spacing / 2) {
                    if (!isLoop && mCurrentSelected == mDataList.size() - 1) {
                        mMoveLen = Math.max(mMoveLen, -spacing / 2);
                        break;
                    }
                    mMoveLen += spacing;
                    mCurrentSelected = (mCurrentSelected + 1) % mDataList.size();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns the wheel back to rest on the selected text, then tells the listener. */
    private void settle() {
        // Animates the remaining offset to zero over 150 ms; the index already points at the
        // nearest text.
        settleAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            mMoveLen = (Float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag is what keeps a cancelled
            // settle from reporting.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    performSelect();
                }
            }
        });
        settleAnimator.start();
    }

    private void performSelect() {
        // setData can empty the list while a settle runs, hence the check before reading the
        // selected text.
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
