/*
 * Holds a moment in one Calendar and keeps six number wheels in step with it. Setting a default
 * time writes the calendar to the wheels. Any wheel change reads all the wheels back into the
 * calendar, refits the day wheel to the chosen month, and passes the new time to the listener. The
 * wheels are handled by their position in a list whose order matches the display-type constants 0
 * to 5, which is how types, labels and wheels line up.
 */
package com.torromex.okrt.android.datePick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torromex.okrt.android.databinding.ViewDatePickerBinding
import com.torromex.okrt.android.datePick.number_picker.NumberPicker
import java.util.Calendar

/**
 * Wheels for a date and time: year, month, day, hour, minute and second, of which the display
 * types choose which show ([DateTimeConfig.YEAR] ...). The day wheel follows the days of the
 * chosen month. The chosen moment is [millisecond].
 */
class DateTimeSelecter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout and attached at once. Because it is declared before init, the
     * wheels exist when init runs.
     */
    private val binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val calendar: Calendar = Calendar.getInstance()
    private var displayTypes: List<Int> = DateTimeConfig.DATETIME_ALL
    private var showLabel = true
    private var labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private var onDateTimeChanged: ((Long) -> Unit)? = null

    /**
     * Built anew on each read. Its order, year to second, must match DateTimeConfig's 0 to 5,
     * because showWheels and applyLabels use the list index as both the type and the label index.
     */
    private val pickers: List<NumberPicker>
        get() = listOf(
            binding.npDatetimeYear, binding.npDatetimeMonth, binding.npDatetimeDay,
            binding.npDatetimeHour, binding.npDatetimeMinute, binding.npDatetimeSecond
        )

    init {
        // Milliseconds are dropped so millisecond is always a whole second, since no wheel holds a
        // finer unit.
        calendar.set(Calendar.MILLISECOND, 0)
        pickers.forEach {
            it.setFormatter(DateTimeConfig.formatter)
            // With wrapping off, a wheel stops at its last value instead of running round to its
            // first.
            it.wrapSelectorWheel = false
            it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
        binding.npDatetimeYear.minValue = 1900
        binding.npDatetimeYear.maxValue = 2100
        binding.npDatetimeMonth.minValue = 1
        binding.npDatetimeMonth.maxValue = 12
        binding.npDatetimeDay.minValue = 1
        // The day wheel's maximum is left to showCalendar and readWheels, which set it from the
        // chosen month.
        binding.npDatetimeHour.minValue = 0
        binding.npDatetimeHour.maxValue = 23
        binding.npDatetimeMinute.minValue = 0
        binding.npDatetimeMinute.maxValue = 59
        binding.npDatetimeSecond.minValue = 0
        binding.npDatetimeSecond.maxValue = 59
        // One listener serves all the wheels, so whichever wheel moves, the whole moment is read
        // back.
        val listener = NumberPicker.OnValueChangeListener { _, _, _, _ -> readWheels() }
        pickers.forEach { it.setOnValueChangedListener(listener) }
        showWheels()
        applyLabels()
        showCalendar()
    }

    /** The chosen moment, in milliseconds. */
    val millisecond: Long
        get() = calendar.timeInMillis

    fun setDefaultMillisecond(time: Long) {
        calendar.timeInMillis = time
        calendar.set(Calendar.MILLISECOND, 0)
        showCalendar()
    }

    fun setDisplayType(types: List<Int>?) {
        // Null or empty shows every wheel.
        displayTypes = if (types.isNullOrEmpty()) DateTimeConfig.DATETIME_ALL else types
        showWheels()
    }

    fun setThemeColor(color: Int) {
        // 0 means no colour was given and leaves the wheels as they are. setTextSize treats a size
        // of 0 the same way.
        if (color == 0) return
        pickers.forEach { it.setTextColor(color) }
    }

    fun setTextSize(sp: Int) {
        if (sp == 0) return
        pickers.forEach { it.setTextSize(sp) }
    }

    fun showLabel(show: Boolean) {
        showLabel = show
        applyLabels()
    }

    fun setLabelText(
        year: String = labels[0], month: String = labels[1], day: String = labels[2],
        hour: String = labels[3], min: String = labels[4], second: String = labels[5]
    ) {
        labels = arrayOf(year, month, day, hour, min, second)
        applyLabels()
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        onDateTimeChanged = callback
        // Called at once with the current moment, so a new listener starts in step with the
        // wheels.
        callback?.invoke(millisecond)
    }

    private fun showWheels() {
        pickers.forEachIndexed { index, picker ->
            picker.visibility = if (displayTypes.contains(index)) View.VISIBLE else View.GONE
        }
    }

    private fun applyLabels() {
        pickers.forEachIndexed { index, picker -> picker.setLabel(if (showLabel) labels[index] else "") }
    }

    /** Puts the wheels on the calendar's moment. */
    private fun showCalendar() {
        binding.npDatetimeYear.value = calendar.get(Calendar.YEAR)
        binding.npDatetimeMonth.value = calendar.get(Calendar.MONTH) + 1
        // The maximum is set before the value, so a day such as 31 fits the wheel in a month that
        // has it.
        binding.npDatetimeDay.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.npDatetimeDay.value = calendar.get(Calendar.DAY_OF_MONTH)
        binding.npDatetimeHour.value = calendar.get(Calendar.HOUR_OF_DAY)
        binding.npDatetimeMinute.value = calendar.get(Calendar.MINUTE)
        binding.npDatetimeSecond.value = calendar.get(Calendar.SECOND)
    }

    /** Takes the moment from the wheels, keeping the day within the chosen month. */
    private fun readWheels() {
        // Day 1 is set first so that setting year and month cannot roll over. From January 31,
        // choosing February would otherwise move the calendar into March. In 2023, February gives
        // maxDay 28, so the calendar takes day 28 while the day wheel showed 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, binding.npDatetimeYear.value)
        calendar.set(Calendar.MONTH, binding.npDatetimeMonth.value - 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.npDatetimeDay.maxValue = maxDay
        calendar.set(Calendar.DAY_OF_MONTH, minOf(binding.npDatetimeDay.value, maxDay))
        calendar.set(Calendar.HOUR_OF_DAY, binding.npDatetimeHour.value)
        calendar.set(Calendar.MINUTE, binding.npDatetimeMinute.value)
        calendar.set(Calendar.SECOND, binding.npDatetimeSecond.value)
        onDateTimeChanged?.invoke(millisecond)
    }
}
