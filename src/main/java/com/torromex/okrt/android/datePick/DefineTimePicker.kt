package com.torromex.okrt.android.datePick

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.datePick.common.TimePickerController
import com.torromex.okrt.android.datePick.ext.dip2px
import com.torromex.okrt.android.datePick.ext.px2dip
import com.torromex.okrt.android.datePick.number_picker.NumberPicker

/**
 * @description 时分 选择View
 */
class DefineTimePicker : FrameLayout {
    /** 小时选择器 */
    private lateinit var mHourSpinner: NumberPicker

    /** 分钟选择器*/
    private lateinit var mMinuteSpinner: NumberPicker

    /**是否显示 [minLabel] [hourLabel]*/
    private var showLabel: Boolean = true

    /**小时后缀*/
    private var hourLabel: String = "时"

    /**分钟后缀*/
    private var minLabel: String = "分"
    /**
     * Built on first access, which must come after init has found both spinners. Building sets
     * their ranges and moves them to the controller's defaults, 9 and 30.
     */
    private val controller by lazy {
        TimePickerController.create()
            .bindPicker(TimePickerController.TYPE.TIME_HOUR, mHourSpinner)
            .bindPicker(TimePickerController.TYPE.TIME_MINUTE, mMinuteSpinner)
            .build()
    }
    var currentHour: Int
        get() = controller.currentHour
        set(value) {
            // Stores the value in the controller and moves the hour wheel to it.
            controller.currentHour = value
            mHourSpinner.value = value
        }
    var currentMinute: Int
        get() = controller.currentMinute
        set(value) {
            // Stores the value in the controller and moves the minute wheel to it.
            controller.currentMinute = value
            mMinuteSpinner.value = value
        }

    /**主题色*/
    private var themeColor = 0

    /**文字大小**/
    private var textSize = 0

    /**
     * Without attributes, themeColor and textSize stay 0, so init skips both setters and the
     * spinners keep their own defaults.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 读取自定义配置属性值 (DateTimePicker 属性下标: 0 显示后缀, 1 文字大小, 2 主题色)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DateTimePicker)
        showLabel = typeArray.getBoolean(0, true)
        themeColor = typeArray.getColor(
            2,
            ContextCompat.getColor(context, R.color.color_0f1331)
        )
        // The size is kept in dp. The default is 15dp, converted to px and back.
        textSize = context.px2dip(
            typeArray.getDimensionPixelSize(
                1,
                context.dip2px(15f)
            )
        )
        typeArray.recycle()
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs)


    private fun init(context: Context) {
        // The layout must be inflated before the lateinit spinners are looked up.
        inflate(context, R.layout.view_define_time_picker, this)
        mHourSpinner = findViewById(R.id.np_datetime_hour)
        mMinuteSpinner = findViewById(R.id.np_datetime_minute)
        mHourSpinner.wrapSelectorWheel = false
        mMinuteSpinner.wrapSelectorWheel = false
        // Builds the controller now that both spinners are found.
        controller.currentHour
        // 以下为属性设置
        setThemeColor(themeColor)// 主题色
        setTextSize(textSize)//文字大小
        showLabel(showLabel)//显示 - 分钟等说明
    }

    /**
     *  控制显隐后缀
     *
     * @param isShow 是否显示 控制总开关
     */
    fun showLabel(isShow: Boolean) {
        this.showLabel = isShow
        if (showLabel) {
            mHourSpinner.setLabel(hourLabel)
            mMinuteSpinner.setLabel(minLabel)
        } else {
            mHourSpinner.setLabel("")
            mMinuteSpinner.setLabel("")
        }
    }

    /**
     * 设置主题色
     * @param themeColor Int
     */
    fun setThemeColor(themeColor: Int) {
        // 0 means "not set", so a color whose int value is 0 can never be applied.
        if (themeColor == 0) return
        this.themeColor = themeColor
        mHourSpinner.setTextColor(this.themeColor)
        mMinuteSpinner.setTextColor(this.themeColor)
    }

    /**
     * 文字大小
     * @param textSp Int
     */
    fun setTextSize(textSp: Int) {
        // 0 means "not set" and keeps the current size.
        if (textSp == 0) return
        textSize = textSp
        mHourSpinner.setTextSize(textSize)
        mMinuteSpinner.setTextSize(textSize)
    }

    /**
     * 修改 后缀说明
     * @param textHour String 小时 后缀
     * @param textMinute String 分钟 后缀
     */
    fun setLabelText(
        textHour: String = hourLabel,
        textMinute: String = minLabel
    ) {
        hourLabel = textHour
        minLabel = textMinute
        // Re-applies the current flag, so the new suffixes appear only while labels are shown.
        showLabel(showLabel)
    }

    /**
     * 设置监听
     * @param callback Function2<Int, Int, Unit>?
     */
    fun setOnTimeChangedListener(callback: ((hour: Int, min: Int) -> Unit)?) {
        // Creates and builds the controller on first use. The callback then fires at once with the
        // current time.
        controller.setOnTimeChangedListener(callback)
    }


}
