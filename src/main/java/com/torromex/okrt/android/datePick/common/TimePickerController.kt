/*
 * Keeps an hour and a minute NumberPicker in step with the currentHour and currentMinute fields
 * and reports both values to one callback. Callers first bind each picker by type, then call
 * build, which sets the ranges, starting values, formatter and change listeners on the pickers
 * already bound. When a wheel moves, its listener copies the picker's value into the matching
 * field and then calls the shared callback with both fields.
 */
package com.torromex.okrt.android.datePick.common

import android.view.ViewGroup
import com.torromex.okrt.android.datePick.DateTimeConfig
import com.torromex.okrt.android.datePick.number_picker.NumberPicker

/**
 * @description 时间选择 操作管理器
 */
class TimePickerController {

    /**  小时 */
    private var mHourSpinner: NumberPicker? = null

    /**  分钟 */
    private var mMinuteSpinner: NumberPicker? = null

    /** 小时 */
    var currentHour = 9

    /**分钟*/
    var currentMinute = 30

    /**滚动回旋 */
    private var wrapSelectorWheel: Boolean = true

    /**时间变更回调*/
    private var mOnDateTimeChangedListener: ((Int, Int) -> Unit)? = null

    /**需要改变 滚动回旋 状态 的类型*/
    private var wrapSelectorWheelTypes: List<Int>? = null

    /**小时 变化 callback*/
    private val mOnHourChangedListener: NumberPicker.OnValueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal, s ->
            currentHour = mHourSpinner!!.value
            // This listener is only registered on a bound picker in build, so the value is read
            // from mHourSpinner, not from newVal.
            this@TimePickerController.onDateTimeChanged()
        }

    /**分钟 变化 callback*/
    private val mOnMinuteChangedListener: NumberPicker.OnValueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal, s ->
            currentMinute = mMinuteSpinner!!.value
            this@TimePickerController.onDateTimeChanged()
        }

    /**
     * 绑定 view
     * @param type Int [TYPE] .TIME_HOUR : 小时 NumberPicker ; [TYPE] .TIME_MINUTE : 分钟 NumberPicker
     * @param picker (NumberPicker..NumberPicker?)
     * @return TimePickerController
     */
    fun bindPicker(type: Int, picker: NumberPicker?): TimePickerController {
        // Binding the same type twice keeps only the later picker; any other type value is
        // ignored.
        when (type) {
            TYPE.TIME_HOUR -> {//小时
                mHourSpinner = picker
            }
            TYPE.TIME_MINUTE -> {//分钟
                mMinuteSpinner = picker
            }
            else -> {
                // DO NOTHING
            }
        }
        return this
    }

    /**
     * 设置监听
     * @param callback Function2<Int, Int, Unit>?
     */
    fun setOnTimeChangedListener(callback: ((hour: Int, min: Int) -> Unit)?) {
        this.mOnDateTimeChangedListener = callback
        // The callback runs at once with the current values, e.g. 9 and 30 before any wheel moves.
        onDateTimeChanged()
    }

    /**
     * Call this after bindPicker: a picker bound later gets no range, formatter or listener.
     */
    fun build(): TimePickerController {
        // hour -----------------------------------------------------
        mHourSpinner?.apply {
            this.maxValue = 23
            this.minValue = 0
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            // The value is set after the 0–23 range, so a currentHour set before build becomes the
            // starting position.
            this.value = currentHour
            this.setFormatter(DateTimeConfig.formatter)
            this.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            this.setOnValueChangedListener(mOnHourChangedListener)
        }

        // min-----------------------------------------------------
        mMinuteSpinner?.apply {
            this.maxValue = 59
            this.minValue = 0
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            this.value = currentMinute
            this.setFormatter(DateTimeConfig.formatter)
            this.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            this.setOnValueChangedListener(mOnMinuteChangedListener)
        }
        return this
    }

    /**
     * For an unbound picker, its field is reset to 0 before the callback runs; with no minute
     * picker, 9:30 is reported as 9 and 0.
     */
    private fun onDateTimeChanged() {
        var hour = 0
        var minute = 0
        if (mHourSpinner == null) {
            currentHour = hour
        }
        if (mMinuteSpinner == null) {
            currentMinute = minute
        }
        // 触发回调监听
        mOnDateTimeChangedListener?.invoke(currentHour, currentMinute)
    }

    /**
     * 构造类型伴生
     */
    companion object {
        fun create() = TimePickerController()
    }

    /**
     * 构造类型
     */
    object TYPE {
        const val TIME_HOUR = 3
        const val TIME_MINUTE = 4
    }

}
