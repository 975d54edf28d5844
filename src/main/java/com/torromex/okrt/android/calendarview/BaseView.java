package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The common part of a month page and a week page: the days shown, the cell size, and the paints
 * a subclass draws the days with. Subclasses draw each day in the onDraw* hooks of
 * {@link MonthView} and {@link WeekView}.
 */
public abstract class BaseView extends View {

    /** The calendar this page belongs to; set when the page is made. */
    CalendarView mDelegate;

    /** Days of this page, row by row. */
    protected List<Calendar> mItems = new ArrayList<>();

    protected int mItemWidth;
    protected int mItemHeight;
    /** The text baseline within a row, from the top of the row. */
    protected float mTextBaseLine;

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX;
    private float downY;
    private boolean isClick;
    private final int touchSlop;

    public BaseView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, textSize, Color.parseColor("#1B1B4E"));
        initTextPaint(mOtherMonthTextPaint, textSize, Color.parseColor("#C4C6D4"));
        initTextPaint(mCurDayTextPaint, textSize, Color.parseColor("#3068FF"));
        initTextPaint(mSelectTextPaint, textSize, Color.WHITE);
        initTextPaint(mSchemeTextPaint, textSize, Color.parseColor("#1B1B4E"));
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.parseColor("#3068FF"));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#3068FF"));
    }

    private static void initTextPaint(Paint paint, float textSize, int color) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    /** The height of one row of days. */
    int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    /** Sets the cell size and the baseline for the current width. */
    void computeItemSize() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = rowHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }

    /** Gives the day its marks from the calendar's scheme map; true when it has any. */
    boolean applyScheme(Calendar calendar) {
        Calendar marked = mDelegate != null ? mDelegate.getSchemeFor(calendar) : null;
        calendar.mergeScheme(marked);
        if (marked != null && calendar.getSchemeColor() != 0) {
            mSchemePaint.setColor(calendar.getSchemeColor());
        }
        return marked != null && calendar.hasScheme();
    }

    /** Called before the days are drawn, to prepare paints. */
    protected abstract void onPreviewHook();

    /** The day under a point of this page, or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isClick = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    isClick = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    Calendar calendar = dayAt(event.getX(), event.getY());
                    if (calendar != null && mDelegate != null) {
                        performClick();
                        mDelegate.onDayClick(calendar);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
