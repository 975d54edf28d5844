/*
 * Builds a bottom sheet around a DateTimeSelecter from the settings collected in Builder, which is
 * the only way to make one. onCreate applies those settings to the wheels and views. It keeps the
 * written-out date in step with the wheels through the selector's listener and the back-to-now
 * action. Cancel and choose each dismiss the sheet and then call the builder's callback. The
 * chosen moment is read from the selector only when choose is tapped.
 */
package com.torromex.okrt.android.datePick.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torromex.okrt.android.databinding.DialogTimePickerBinding
import com.torromex.okrt.android.datePick.DateTimeConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A bottom sheet for choosing a date (and time): a title, the wheels of [builder]'s display
 * types, the chosen date written out if asked, a way back to now if asked, and the cancel and
 * choose buttons. Choosing gives the chosen moment in milliseconds.
 */
class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) :
    BottomSheetDialog(context) {

    private lateinit var binding: DialogTimePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTimePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The sheet's own background is replaced by the card of the chosen model.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        val density = context.resources.displayMetrics.density
        binding.root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // Example: model 1 on a screen of density 3 gives 24 px. Any model other than 0 and 1
            // takes 16 dp.
            val radius = when (builder.backGroundModel) {
                0 -> 0f
                1 -> 8 * density
                else -> 16 * density
            }
            // The radii come in x and y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top corners are rounded.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }

        binding.tvTitle.text = builder.title ?: ""
        // A null or empty title hides the view instead of leaving an empty line.
        binding.tvTitle.visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dateTimePicker.apply {
            setDisplayType(builder.displayTypes)
            setDefaultMillisecond(builder.defaultMillisecond)
            setThemeColor(builder.themeColor)
            showLabel(builder.dateLabel)
            // Only the year, month and day labels are passed, so the hour, minute and second
            // labels keep the selector's own.
            setLabelText(builder.yearLabel, builder.monthLabel, builder.dayLabel)
            // The selector calls this at once with the current moment, then after every wheel
            // change.
            setOnDateTimeChangedListener { showChosenDate(it) }
        }
        binding.tvChooseDate.visibility = if (builder.focusDateInfo) View.VISIBLE else View.GONE
        showChosenDate(binding.dateTimePicker.millisecond)
        binding.linearNow.visibility = if (builder.backNow) View.VISIBLE else View.GONE
        val backToNow = View.OnClickListener {
            // setDefaultMillisecond does not call the selector's listener itself, so the
            // chosen-date text is rewritten here.
            binding.dateTimePicker.setDefaultMillisecond(Calendar.getInstance().timeInMillis)
            showChosenDate(binding.dateTimePicker.millisecond)
        }
        binding.tvGoBack.setOnClickListener(backToNow)
        binding.btnToday.setOnClickListener(backToNow)
        // 0 means no theme colour, and the choose text keeps its default colour.
        if (builder.themeColor != 0) {
            binding.dialogSubmit.setTextColor(builder.themeColor)
        }
        binding.dialogCancel.text = builder.cancelText
        binding.dialogSubmit.text = builder.chooseText
        binding.dialogCancel.setOnClickListener {
            dismiss()
            builder.onCancel?.invoke()
        }
        // The sheet is dismissed first, then the callback gets the wheels' moment in milliseconds.
        binding.dialogSubmit.setOnClickListener {
            dismiss()
            builder.onChoose?.invoke(binding.dateTimePicker.millisecond)
        }
    }

    private fun showChosenDate(millis: Long) {
        // Null types mean every wheel, as in the selector. Example: HOUR and MIN give " HH时mm分",
        // which is trimmed, so the text shows only the units the wheels show.
        val types = builder.displayTypes ?: DateTimeConfig.DATETIME_ALL
        val pattern = StringBuilder()
        if (types.contains(DateTimeConfig.YEAR)) pattern.append("yyyy年")
        if (types.contains(DateTimeConfig.MONTH)) pattern.append("MM月")
        if (types.contains(DateTimeConfig.DAY)) pattern.append("dd日")
        if (types.contains(DateTimeConfig.HOUR)) pattern.append(" HH时")
        if (types.contains(DateTimeConfig.MIN)) pattern.append("mm分")
        if (types.contains(DateTimeConfig.SECOND)) pattern.append("ss秒")
        // DateFormat formats a Number as milliseconds, so the Long is passed as it is.
        binding.tvChooseDate.text = SimpleDateFormat(pattern.toString().trim(), Locale.getDefault()).format(millis)
    }

    /**
     * Collects the settings for one dialog. Each setter returns the builder for chaining, and
     * build hands the builder itself to the dialog, which reads it in onCreate.
     */
    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var displayTypes: List<Int>? = null
        internal var backGroundModel = 0
        internal var backNow = true
        /**
         * Taken when the builder is made, so a builder kept for later opens at that older moment
         * unless setDefaultTime is called.
         */
        internal var defaultMillisecond: Long = Calendar.getInstance().timeInMillis
        /**
         * 0 stands for no theme colour, and both the dialog and the selector skip it.
         */
        internal var themeColor = 0
        internal var dateLabel = true
        internal var focusDateInfo = true
        internal var yearLabel = "年"
        internal var monthLabel = "月"
        internal var dayLabel = "日"
        internal var chooseText = "确定"
        internal var cancelText = "取消"
        internal var onChoose: ((Long) -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }

        /** The wheels to show, of [DateTimeConfig.YEAR] .. [DateTimeConfig.SECOND]. */
        fun setDisplayType(types: MutableList<Int>?) = apply { displayTypes = types }

        /** 0 a square card, 1 slightly rounded top corners, 2 rounded top corners. */
        fun setBackGroundModel(model: Int) = apply { backGroundModel = model }

        fun showBackNow(show: Boolean) = apply { backNow = show }

        fun setDefaultTime(millisecond: Long) = apply { defaultMillisecond = millisecond }

        fun setThemeColor(color: Int) = apply { themeColor = color }

        fun showDateLabel(show: Boolean) = apply { dateLabel = show }

        fun showFocusDateInfo(show: Boolean) = apply { focusDateInfo = show }

        fun setLabelText(year: String = yearLabel, month: String = monthLabel, day: String = dayLabel) = apply {
            yearLabel = year
            monthLabel = month
            dayLabel = day
        }

        /**
         * The defaults keep the current text, so setOnChoose(listener = ...) changes only the
         * callback.
         */
        fun setOnChoose(text: String = chooseText, listener: ((Long) -> Unit)? = null) = apply {
            chooseText = text
            onChoose = listener
        }

        fun setOnCancel(text: String = cancelText, listener: (() -> Unit)? = null) = apply {
            cancelText = text
            onCancel = listener
        }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        /**
         * Static so Java callers can write CardDatePickerDialog.builder(context).
         */
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
