/*
 * Finds the row where each non-empty group begins, gives those rows a top offset the height of a
 * header, and paints a filled bar with the group's letter into that space. setData rebuilds the
 * map from row to letter, so it has to run again whenever the adapter's rows change; otherwise the
 * headers land on the wrong rows. getItemOffsets makes the room and onDraw paints into it beneath
 * the children, and both read the same map.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.pojo.EmployeeListItem

/**
 * Draws a letter header above the first row of each group of a member list. The list's rows are
 * the members of all groups one after another, in group order, as [setData] gives them.
 */
class SectionedItemDecoration @JvmOverloads constructor(
    context: Context?,
    data: List<EmployeeListItem>?,
    private val info: ItemDecordInfo = ItemDecordInfo()
) : RecyclerView.ItemDecoration() {

    /**
     * Without a context the density falls back to 1, so dp values count as pixels, and the text
     * size uses the system display metrics.
     */
    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val titleHeight = (info.titleHeightDp * density).toInt()
    private val paddingLeft = info.paddingLeftDp * density
    private val bgPaint = Paint().apply { color = info.bgColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = info.textColor
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, info.textSizeSp,
            context?.resources?.displayMetrics ?: android.content.res.Resources.getSystem().displayMetrics
        )
    }
    private val textBounds = Rect()

    /** Row position of each group's first member to its letter. */
    private val sectionStarts = LinkedHashMap<Int, String>()

    init {
        setData(data)
    }

    fun setData(data: List<EmployeeListItem>?) {
        sectionStarts.clear()
        var position = 0
        data?.forEach {
            val size = it.userInfos?.size ?: 0
            if (size > 0) {
                // Groups with no members are skipped, so no two groups claim the same row; group
                // sizes 3, 0 and 2 put headers at rows 0 and 3.
                sectionStarts[position] = it.grapheme ?: ""
            }
            position += size
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers rows that are being removed or are not yet bound, and they get no
        // header room.
        if (position != RecyclerView.NO_POSITION && sectionStarts.containsKey(position)) {
            outRect.set(0, titleHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = sectionStarts[position] ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The header is drawn just above the row's top margin, in the gap that getItemOffsets
            // made.
            val bottom = child.top - params.topMargin
            val top = bottom - titleHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), bgPaint)
            textPaint.getTextBounds(title, 0, title.length, textBounds)
            // The baseline sits half the leftover height above the bottom, which centres the
            // measured text; a 30px header with text 14px high puts the baseline 8px above the
            // bottom.
            c.drawText(
                title, left + paddingLeft,
                (bottom - (titleHeight - textBounds.height()) / 2).toFloat(), textPaint
            )
        }
    }
}
