package com.torromex.okrt.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter

/**
 * A list row whose buttons are hidden at its right end: dragging the row left past half the
 * buttons' width opens it, less closes it again. The only child holds the row's content first,
 * which is as wide as the row, then the buttons. In a list whose adapter is a
 * [BaseSlideMenuAdapter], opening one row closes the row opened before.
 */
class SlidingMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** Whether the buttons are shown. */
    var isOpen = false
        private set

    private var menuWidth = 0

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val container = getChildAt(0) as? ViewGroup
        val rowWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (container != null && container.childCount > 0 && rowWidth > 0) {
            container.getChildAt(0).layoutParams.width = rowWidth
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        menuWidth = 0
        if (container != null) {
            for (i in 1 until container.childCount) {
                menuWidth += container.getChildAt(i).measuredWidth
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A recycled row shows closed or open as it was left.
        scrollTo(if (isOpen) menuWidth else 0, 0)
    }

    private fun adapter(): BaseSlideMenuAdapter<*>? {
        var parent = parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        return (parent as? RecyclerView)?.adapter as? BaseSlideMenuAdapter<*>
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter()?.let { adapter ->
                // Touching another row closes the one open.
                if (adapter.scrollingMenu !== this) {
                    adapter.closeOpenMenu()
                }
                adapter.scrollingMenu = this
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX >= menuWidth / 2 && menuWidth > 0) openMenu() else closeMenu()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    fun openMenu() {
        smoothScrollTo(menuWidth, 0)
        isOpen = true
        adapter()?.holdOpenMenu(this)
    }

    fun closeMenu() {
        smoothScrollTo(0, 0)
        isOpen = false
    }
}
