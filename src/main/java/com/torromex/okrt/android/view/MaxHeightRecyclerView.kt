package com.torromex.okrt.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that grows with its rows up to a maximum height and scrolls past it. The maximum
 * is android:maxHeight when the layout gives one, otherwise 60% of the screen height.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight: Int = readMaxHeight(context, attrs)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightSpec)
        val size = View.MeasureSpec.getSize(heightSpec)
        val cappedSpec = if (mode == View.MeasureSpec.UNSPECIFIED) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            View.MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), mode)
        }
        super.onMeasure(widthSpec, cappedSpec)
    }

    companion object {
        internal fun readMaxHeight(context: Context, attrs: AttributeSet?): Int {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
            val fromLayout = a.getDimensionPixelSize(0, 0)
            a.recycle()
            return if (fromLayout > 0) fromLayout
            else (context.resources.displayMetrics.heightPixels * 0.6f).toInt()
        }
    }
}
