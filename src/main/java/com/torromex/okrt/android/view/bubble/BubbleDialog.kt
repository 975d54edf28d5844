/*
 * The setters are chained on the dialog: addContentView puts one view into the bubble, setPosition
 * picks the side and turns the arrow, and setClickedView picks the view to point at. show measures
 * the bubble before it has been laid out, reads the anchor's position on screen and places the
 * window with top-start gravity so the arrow's tip lands on the anchor's facing edge. BubbleLayout
 * pads its content away from the arrow and paints a rounded rectangle plus a triangle in the strip
 * the padding leaves free. The content view and anchor must be set before show for the placement
 * to use them.
 */
package com.torromex.okrt.android.view.bubble

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * A dialog shown as a speech bubble next to a view: the content sits in a rounded white bubble
 * whose arrow points at the clicked view, on the chosen side of it (above by default).
 */
open class BubbleDialog(context: Context) : Dialog(context) {

    enum class Position { LEFT, TOP, RIGHT, BOTTOM }

    /**
     * setPosition keeps this and bubble.arrowSide equal; both start at TOP.
     */
    private var position = Position.TOP
    private var clickedView: View? = null
    private val bubble = BubbleLayout(context)

    init {
        // A window feature has to be requested before content is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(bubble)
        // The window background is made transparent so that only the painted bubble is seen, not
        // the dialog's default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }

    fun setPosition(position: Position): BubbleDialog {
        this.position = position
        bubble.arrowSide = position
        return this
    }

    /** No dimming behind the bubble. */
    fun setTransParentBackground(): BubbleDialog {
        window?.setDimAmount(0f)
        return this
    }

    fun addContentView(view: View): BubbleDialog {
        // The bubble holds one content view at a time; a second call replaces the first.
        bubble.removeAllViews()
        bubble.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return this
    }

    /** The view the bubble points at. */
    fun setClickedView(view: View): BubbleDialog {
        clickedView = view
        return this
    }

    override fun show() {
        val anchor = clickedView
        val window = window
        if (anchor != null && window != null) {
            // The width is capped at the screen width and the height is left open, because the
            // size is needed for centring before any layout has happened.
            bubble.measure(
                View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val params = window.attributes
            params.gravity = Gravity.TOP or Gravity.START
            val bw = bubble.measuredWidth
            val bh = bubble.measuredHeight
            when (position) {
                Position.TOP -> {
                    // With the anchor at x 300 and 100 wide and a bubble 200 wide, x = 300 + 50 -
                    // 100 = 250, so the bubble is centred over the anchor and its bottom, where
                    // the arrow tip is, meets the anchor's top.
                    params.x = location[0] + anchor.width / 2 - bw / 2
                    params.y = location[1] - bh
                }
                Position.BOTTOM -> {
                    params.x = location[0] + anchor.width / 2 - bw / 2
                    params.y = location[1] + anchor.height
                }
                Position.LEFT -> {
                    params.x = location[0] - bw
                    params.y = location[1] + anchor.height / 2 - bh / 2
                }
                Position.RIGHT -> {
                    params.x = location[0] + anchor.width
                    params.y = location[1] + anchor.height / 2 - bh / 2
                }
            }
            // A bubble that would start past the left or top edge is pushed to 0, and its arrow
            // then no longer sits at the anchor's centre.
            params.x = params.x.coerceAtLeast(0)
            params.y = params.y.coerceAtLeast(0)
            // The changed attributes take effect only once they are assigned back to the window.
            window.attributes = params
        }
        // Without a clicked view, the window keeps its default placement.
        super.show()
    }

    /** The white bubble with its arrow on the side facing the clicked view. */
    private class BubbleLayout(context: Context) : FrameLayout(context) {
        private val density = context.resources.displayMetrics.density
        /**
         * Also half of the arrow's base, which spans 2 * arrowSize.
         */
        private val arrowSize = 8 * density
        private val radius = 8 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        private val path = Path()
        private val rect = RectF()

        var arrowSide = Position.TOP
            set(value) {
                field = value
                updatePadding()
                invalidate()
            }

        init {
            // FrameLayout skips onDraw by default; this turns drawing on so the bubble's shape
            // gets painted.
            setWillNotDraw(false)
            updatePadding()
        }

        private fun updatePadding() {
            // 12 dp of padding on every side plus arrowSize on the arrow's side; at density 2 that
            // is 24 px, or 40 px on the arrow side.
            val p = (12 * density).toInt()
            val a = arrowSize.toInt()
            // The arrow is on the side towards the view: below the bubble when it is above it.
            when (arrowSide) {
                Position.TOP -> setPadding(p, p, p, p + a)
                Position.BOTTOM -> setPadding(p, p + a, p, p)
                Position.LEFT -> setPadding(p, p, p + a, p)
                Position.RIGHT -> setPadding(p + a, p, p, p)
            }
        }

        override fun onDraw(canvas: Canvas) {
            val w = width.toFloat()
            val h = height.toFloat()
            path.reset()
            when (arrowSide) {
                Position.TOP -> {
                    // The rectangle stops arrowSize above the bottom, and the triangle fills that
                    // strip with its tip at the bottom centre.
                    rect.set(0f, 0f, w, h - arrowSize)
                    path.moveTo(w / 2 - arrowSize, h - arrowSize)
                    path.lineTo(w / 2, h)
                    path.lineTo(w / 2 + arrowSize, h - arrowSize)
                }
                Position.BOTTOM -> {
                    rect.set(0f, arrowSize, w, h)
                    path.moveTo(w / 2 - arrowSize, arrowSize)
                    path.lineTo(w / 2, 0f)
                    path.lineTo(w / 2 + arrowSize, arrowSize)
                }
                Position.LEFT -> {
                    rect.set(0f, 0f, w - arrowSize, h)
                    path.moveTo(w - arrowSize, h / 2 - arrowSize)
                    path.lineTo(w, h / 2)
                    path.lineTo(w - arrowSize, h / 2 + arrowSize)
                }
                Position.RIGHT -> {
                    rect.set(arrowSize, 0f, w, h)
                    path.moveTo(arrowSize, h / 2 - arrowSize)
                    path.lineTo(0f, h / 2)
                    path.lineTo(arrowSize, h / 2 + arrowSize)
                }
            }
            // The triangle and the rounded rectangle are two contours of one path, filled together
            // in a single draw.
            path.close()
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }
}
