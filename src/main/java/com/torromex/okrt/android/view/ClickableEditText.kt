/*
 * Edit text that reports touches as unhandled while disabled, whereas the default handling still
 * consumes them for a clickable view, so the event passes back up to the parent.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class ClickableEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        return super.onTouchEvent(event)
    }
}
