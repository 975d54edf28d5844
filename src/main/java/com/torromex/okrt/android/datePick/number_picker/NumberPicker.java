/*
 * Extends the platform number wheel so that a label is drawn just right of the selected value, the
 * text colour and size can be set on every API level, and the change listener also gets the shown
 * text. From API 29 the platform setters do the work. Below that level the wheel's private paint
 * is read by reflection, and the child EditText is found by scanning the children. labelPaint
 * starts from the wheel paint's size and colour, and the two setters keep it in step. onDraw then
 * measures the current value with the wheel paint to place the label.
 */
package com.torromex.okrt.android.datePick.number_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

/**
 * The wheel of numbers of the date and time pickers: Android's NumberPicker with a label drawn
 * after the selected value (年, 月, 时 ...), a settable text colour and size on every API level,
 * and a change listener that also gets the shown text of the new value.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Receives this subclass and the new value's text from displayedValueOf, so callers need not
     * map the value to its text themselves.
     */
    public interface OnValueChangeListener {
        /**
         * @param picker         the picker whose value changed
         * @param oldVal         the value before
         * @param newVal         the value now
         * @param displayedValue the text shown for the new value
         */
        void onValueChange(NumberPicker picker, int oldVal, int newVal, String displayedValue);
    }

    /** The text field of the picker's input layout. */
    public static class CustomEditText extends AppCompatEditText {
        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    /**
     * Never null; an empty label turns off label drawing in onDraw.
     */
    private String label = "";
    /**
     * Kept here because the platform picker offers no getter for it; displayedValueOf falls back
     * to it when there are no displayed values.
     */
    private Formatter formatter;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.numberPickerStyle);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this call the label would never be drawn.
        setWillNotDraw(false);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        // Copies the wheel's size and colour so the label matches the values until a setter
        // changes them; if reflection fails, the Paint keeps its defaults.
        Paint wheel = wheelPaint();
        if (wheel != null) {
            labelPaint.setTextSize(wheel.getTextSize());
            labelPaint.setColor(wheel.getColor());
        }
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        super.setFormatter(formatter);
    }

    /** The text shown for a value. */
    public String displayedValueOf(int value) {
        String[] displayed = getDisplayedValues();
        // Displayed values are indexed from the minimum, so with min 1 and value 3 the entry at
        // index 2 is shown; a value outside the array falls through to the formatter or the plain
        // number.
        if (displayed != null && value - getMinValue() >= 0 && value - getMinValue() < displayed.length) {
            return displayed[value - getMinValue()];
        }
        return formatter != null ? formatter.format(value) : String.valueOf(value);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener((android.widget.NumberPicker.OnValueChangeListener) null);
            return;
        }
        // Wraps the platform listener so callers get this picker and the new value's shown text.
        super.setOnValueChangedListener((picker, oldVal, newVal) ->
                listener.onValueChange(this, oldVal, newVal, displayedValueOf(newVal)));
    }

    @Override
    public void setTextColor(int color) {
        labelPaint.setColor(color);
        // The platform picker has setTextColor and setTextSize only from API 29; older levels
        // change the wheel paint and the input field directly, and each is skipped when it is not
        // found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextColor(color);
        } else {
            Paint wheel = wheelPaint();
            if (wheel != null) {
                wheel.setColor(color);
            }
            EditText input = inputText();
            if (input != null) {
                input.setTextColor(color);
            }
        }
        invalidate();
    }

    /** @param sp the text size in sp */
    public void setTextSize(int sp) {
        // Converted once so the label, the wheel paint and the input field all use the same pixel
        // size; the input field is given px so the size is not scaled a second time.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        labelPaint.setTextSize(px);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(px);
        } else {
            Paint wheel = wheelPaint();
            if (wheel != null) {
                wheel.setTextSize(px);
            }
            EditText input = inputText();
            if (input != null) {
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            }
        }
        invalidate();
    }

    private Paint wheelPaint() {
        try {
            // Reads a private platform field; any failure, such as the field being absent, returns
            // null, and every caller checks for that.
            Field field = android.widget.NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
            field.setAccessible(true);
            return (Paint) field.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    private EditText inputText() {
        // Returns the first EditText child, or null when there is none.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (label.isEmpty()) {
            return;
        }
        Paint wheel = wheelPaint();
        // Measures the value with the paint that draws it, so the label starts where the value
        // text ends; labelPaint is used when the wheel paint can't be read.
        Paint valuePaint = wheel != null ? wheel : labelPaint;
        String value = displayedValueOf(getValue());
        // x is the centre plus half the value's width plus a gap of one sixth of the label size:
        // with width 300, value width 40 and size 60, x = 150 + 20 + 10 = 180. Ascent is negative,
        // so y moves the baseline below the middle and centres the text vertically.
        float x = getWidth() / 2f + valuePaint.measureText(value) / 2f + labelPaint.getTextSize() / 6f;
        float y = getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
        canvas.drawText(label, x, y, labelPaint);
    }
}
