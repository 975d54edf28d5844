/*
 * Draws a column of index strings, each centred in an equal slot of the padded height. It turns
 * the y position of a touch into a slot index, which it reports while the finger is down or
 * moving. On up, cancel or any other action, it clears the pressed background and reports the end
 * of the touch. Drawing and touch share mGapHeight, which is recomputed when the strings are set
 * and when the size changes. With no listener set, a default one shows the touched string in a
 * hint TextView and hides it at the end.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The side bar of letters beside a member list. Touching or sliding over it tells the listener
 * which letter is under the finger; lifting the finger ends it.
 */
public class IndexBar extends View {

    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    /**
     * Holds a copy of the strings, one per slot, from top to bottom.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private int mWidth;
    private int mHeight;
    /**
     * The slot height in pixels, from integer division of the padded height by the string count.
     * It stays 0 until the view has a size.
     */
    private int mGapHeight;
    private int pressedBackground = Color.TRANSPARENT;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private onIndexPressedListener mOnIndexPressedListener;
    /** Shows the letter in the hint view while pressed; used when no listener is given. */
    private final onIndexPressedListener defaultListener = new onIndexPressedListener() {
        @Override
        public void onIndexPressed(int index, String text) {
            // Without a hint view, the default listener does nothing.
            if (mPressedShowTextView != null) {
                mPressedShowTextView.setVisibility(View.VISIBLE);
                mPressedShowTextView.setText(text);
            }
        }

        @Override
        public void onMotionEventEnd() {
            if (mPressedShowTextView != null) {
                mPressedShowTextView.setVisibility(View.GONE);
            }
        }
    };

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#9FA3BF"));
        pressedBackground = Color.parseColor("#22000000");
    }

    /**
     * Passing null clears the bar. This method neither invalidates nor requests layout; it only
     * recomputes the slot height against the current height.
     */
    public IndexBar setSourceDatas(List<String> datas) {
        mIndexDatas.clear();
        if (datas != null) {
            mIndexDatas.addAll(datas);
        }
        computeGapHeight();
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setmOnIndexPressedListener(onIndexPressedListener listener) {
        mOnIndexPressedListener = listener;
        return this;
    }

    /**
     * Falls back to the default listener, so onTouchEvent never gets null.
     */
    public onIndexPressedListener getmOnIndexPressedListener() {
        return mOnIndexPressedListener != null ? mOnIndexPressedListener : defaultListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        // The content size is the widest glyph box, and the tallest one times the count. For
        // example, 26 strings at most 12px tall give 312px plus padding.
        for (String index : mIndexDatas) {
            mPaint.getTextBounds(index, 0, index.length(), textBounds);
            measureWidth = Math.max(textBounds.width(), measureWidth);
            measureHeight = Math.max(textBounds.height(), measureHeight);
        }
        measureHeight *= mIndexDatas.size();
        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given size and AT_MOST caps the content size at it. UNSPECIFIED keeps
        // the content size.
        if (wMode == MeasureSpec.EXACTLY) {
            measureWidth = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            measureWidth = Math.min(measureWidth, wSize);
        }
        if (hMode == MeasureSpec.EXACTLY) {
            measureHeight = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            measureHeight = Math.min(measureHeight, hSize);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        computeGapHeight();
    }

    /**
     * An empty list leaves the old value in place. With height 500, padding 10 and 10, and 26
     * strings, the slot is 480/26 = 18, and the 12px left over stays unused at the bottom.
     */
    private void computeGapHeight() {
        if (!mIndexDatas.isEmpty()) {
            mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int t = getPaddingTop();
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            // Centres the text in its slot. FontMetrics.top is negative, so with a slot of 18, top
            // -11 and bottom 3, the baseline is (18 - 3 + 11) / 2 = 13 below the slot top.
            int baseline = (int) ((mGapHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            // The horizontal centre comes from mWidth as recorded in onSizeChanged, not from the
            // measured width.
            canvas.drawText(index, mWidth / 2f - mPaint.measureText(index) / 2, t + mGapHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(pressedBackground);
                // fall through: the pressed letter is reported on down as on move
            case MotionEvent.ACTION_MOVE:
                // Before layout, or with no strings, a touch is not reported. This also keeps the
                // division below away from zero.
                if (mIndexDatas.isEmpty() || mGapHeight == 0) {
                    break;
                }
                // With paddingTop 10 and slots of 18, a touch at y 100 gives slot 5. Touches above
                // or below the bar are clamped to the first or last string, so sliding off the
                // ends keeps reporting them.
                int pressI = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                if (pressI < 0) {
                    pressI = 0;
                } else if (pressI >= mIndexDatas.size()) {
                    pressI = mIndexDatas.size() - 1;
                }
                getmOnIndexPressedListener().onIndexPressed(pressI, mIndexDatas.get(pressI));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // getAction() keeps the pointer index bits, so a second finger's down or up falls into
            // default and ends the press too.
            default:
                setBackgroundResource(android.R.color.transparent);
                getmOnIndexPressedListener().onMotionEventEnd();
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
