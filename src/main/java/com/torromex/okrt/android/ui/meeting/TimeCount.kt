/*
 * A CountDownTimer that rotates textView through the strings in lists on each tick, wrapping back
 * to the first string. It does nothing when it finishes.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.CountDownTimer
import android.widget.TextSwitcher
import java.util.ArrayList

/**
 * 计时器
 * @param millisInFuture 计时的时间
 * @param countDownInterval 每隔多久计算一次
 */
class TimeCount(millisInFuture: Long, countDownInterval: Long, val textView: TextSwitcher) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * lists and position can be replaced between ticks; the next tick shows the new list from the
     * current position.
     */
    var lists: List<String> = ArrayList()
    var position = 0

    override fun onTick(millisUntilFinished: Long) {
        if (lists.size != 0) {
            // The modulo wraps the index: with three strings, the ticks show indices 0, 1, 2, 0.
            // An empty list makes a tick a no-op and leaves position unchanged.
            textView.setText(lists[position % lists.size])
            position++
        }
    }

    override fun onFinish() {}
}
