/*
 * Draws a horizontal pill-shaped progress bar. A rounded background fills the padded area, and a
 * bar of the same size, slid left according to percent, is clipped to it inside an offscreen
 * layer. The setters of percent, progressColor and okrStatus each trigger a redraw, and okrStatus
 * maps a status number onto progressColor. XML attributes are read once in init, where their order
 * against the property initializers matters. An optional percentage label is drawn over the bar,
 * and startAnimator replays the fill from zero to the current percent.
 */
package com.torromex.okrt.android.view

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.torromex.okrt.android.R

class CircularArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept within 0..100: values below or above are clamped, and a redraw happens only when the
     * clamped value differs, so setting 150 twice invalidates at most once.
     */
    var percent = 0f
        set(value) {
            val nextValue = value / 1
            val newValue = when {
                nextValue < 0 -> 0f
                nextValue > 100 -> 100f
                else -> nextValue
            }
            if (newValue != field) {
                field = newValue
                invalidate()
            }
        }

    /**
     * Read by the initializer of backgroundPaint, which is declared after init, so a color from
     * the attributes reaches the paint; later changes to this field do not.
     */
    private var bgColor = Color.BLACK

    // SRC_IN keeps the progress inside the rounded background drawn below it
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.BLUE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * Declared after progressPaint, which must already exist because init assigns this property
     * and the setter writes into the paint.
     */
    var progressColor = Color.BLUE
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }
    private var progressTextColor = Color.WHITE

    /**
     * Statuses 1, 2 and 3 each select their own fixed color, and any other value, including null
     * and 0, selects a default; assigning progressColor already triggers a redraw.
     */
    var okrStatus: Int? = 0
        set(value) {
            field = value
            progressColor = when (value) {
                1 -> Color.parseColor("#FF0AAF60")
                2 -> Color.parseColor("#FF9800")
                3 -> Color.parseColor("#f93300")
                else -> Color.parseColor("#3A78F2")
            }
            if ((okrStatus ?: 0) > 0) {
                invalidate()
            }
        }

    private var isShowProgressText: Boolean = false

    init {
        if (attrs != null) {
            // Attribute indices are positions within the styleable array. okrStatus is assigned
            // after progressColor and its setter always replaces progressColor, so the final bar
            // color comes from the status, not from index 3.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularArcProgressView)
            bgColor = typedArray.getColor(0, Color.BLACK)
            progressColor =
                typedArray.getColor(3, Color.RED)
            progressTextColor =
                typedArray.getColor(5, Color.WHITE)
            percent = typedArray.getFloat(2, 0f)
            okrStatus = typedArray.getInt(4, 0)
            isShowProgressText = typedArray.getBoolean(
                1,
                false
            )
            typedArray.recycle()
        }
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = bgColor
    }

    /**
     * Lazy, so progressTextColor is read on the first labelled draw, after init has applied any
     * attribute value.
     */
    private val progressTextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = progressTextColor
        }
    }

    private val backgroundRectF = RectF()
    private val progressRectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer makes SRC_IN composite only against the background drawn in this
        // layer, not against whatever the parent drew below.
        val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        backgroundRectF.left = paddingStart.toFloat()
        backgroundRectF.top = paddingTop.toFloat()
        backgroundRectF.right = width - paddingEnd.toFloat()
        backgroundRectF.bottom = height - paddingBottom.toFloat()

        // A corner radius of half the view height gives round ends when the background spans the
        // full height.
        canvas.drawRoundRect(backgroundRectF, height / 2f, height / 2f, backgroundPaint)

        // The bar's right edge lands at percent of the full view width, since right = left +
        // background width. With width 200, no padding and percent 50: left is -100 and right is
        // 100, and SRC_IN keeps 0..100. At 0 nothing shows.
        progressRectF.left = -backgroundRectF.width() + percent * width / 100
        progressRectF.top = backgroundRectF.top
        progressRectF.right = progressRectF.left + backgroundRectF.width()
        progressRectF.bottom = backgroundRectF.bottom
        canvas.drawRoundRect(progressRectF, height / 2f, height / 2f, progressPaint)

        // Restoring composites the clipped bar onto the canvas before the label, so the text below
        // is not clipped by the background shape.
        canvas.restoreToCount(layerId)

        if (isShowProgressText) {
            progressTextPaint.textSize = height * 9 / 10f
            val fontMetrics = progressTextPaint.fontMetrics
            // Float formatting yields labels such as "50.0%".
            val value = "${percent}%"
            // From 30 percent the label sits inside the filled part, at x = (filled length - text
            // width - height/5) / 2. For example, width 200, height 20, percent 50 and text width
            // 40 give (100 - 40 - 4) / 2 = 28. Below 30 it starts at half the height.
            if (percent >= 30f) {
                val valueWidth = percent * width / 100 - progressTextPaint.measureText(value)
                // The baseline height/2 - descent + (descent - ascent)/2 centers the glyph box
                // vertically: ascent -20 and descent 5 in a height of 30 give 22.5.
                canvas.drawText(
                    value,
                    (valueWidth - height / 5f) / 2,
                    height / 2f - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2,
                    progressTextPaint
                )
            } else {
                canvas.drawText(
                    value,
                    height / 2f,
                    height / 2f - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2,
                    progressTextPaint
                )
            }
        }
    }

    /**
     * Java callers also get a duration-only overload that uses an accelerating interpolator.
     */
    @JvmOverloads
    fun startAnimator(interpolator: TimeInterpolator = AccelerateInterpolator(), duration: Long) {
        // "percent" resolves to setPercent, so every frame goes through the clamping setter and
        // redraws; the animation runs from 0 up to the value already set, so percent must be set
        // first.
        val animator = ObjectAnimator.ofFloat(this, "percent", 0f, percent)
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }
}
