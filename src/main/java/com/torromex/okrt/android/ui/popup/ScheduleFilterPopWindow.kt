/*
 * Shows a focusable popup of five filter options, highlights the option at index posi, and reports
 * a tapped option's index (0 to 4) through callback. The init block first builds the content view
 * in init() and then sets the elevation. The when branches and the click handlers use the same
 * index for each option.
 */
package com.torromex.okrt.android.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.DeviceUtil

class ScheduleFilterPopWindow(private val mContext: Context, private var posi: Int) : PopupWindow(mContext) {
    private lateinit var tvOrderSchedule : TextView
    private lateinit var tvDay : TextView
    private lateinit var tv3Day : TextView
    private lateinit var tvMonth : TextView
    private lateinit var tvLinear : TextView
    /**
     * The click lambdas read this when a tap happens, so assigning it after construction still
     * takes effect; while it is null, taps do nothing.
     */
    var callback : ((Int) -> Unit) ?= null

    init {
        this.init()
        elevation = DeviceUtil.dp2px(mContext, 11f).toFloat()
    }

    private fun init() {
        val inflater = LayoutInflater.from(mContext)
        contentView = inflater.inflate(R.layout.pop_schedule_filter,null)
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true

        animationStyle = android.R.style.Animation_Activity

        tvOrderSchedule = contentView.findViewById(R.id.pop_order_schedule)
        tvDay = contentView.findViewById(R.id.pop_day_view)
        tv3Day = contentView.findViewById(R.id.pop_3day_view)
        tvMonth = contentView.findViewById(R.id.pop_month_view)
        tvLinear = contentView.findViewById(R.id.pop_linear_view)
        tvOrderSchedule.visibility = View.GONE
        tv3Day.visibility = View.GONE
        // A posi outside 0..4 matches no branch, so no option starts selected.
        when(posi){
            0 -> tvOrderSchedule.isSelected = true
            1 -> tvDay.isSelected = true
            2 -> tv3Day.isSelected = true
            3 -> tvMonth.isSelected = true
            4 -> tvLinear.isSelected = true
        }

        // The handlers only report the index and do not dismiss the window themselves.
        tvOrderSchedule.setOnClickListener {
            callback?.invoke(0)
        }
        tvDay.setOnClickListener {
            callback?.invoke(1)
        }
        tv3Day.setOnClickListener {
            callback?.invoke(2)
        }
        tvMonth.setOnClickListener {
            callback?.invoke(3)
        }
        tvLinear.setOnClickListener {
            callback?.invoke(4)
        }

    }
}
