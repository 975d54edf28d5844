/*
 * Draws three balls on a circle, 120 degrees apart, and advances their angle on each draw, asking
 * for the next frame only while the view is shown.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The waiting sign: three balls going round, each lighter than the one before, while the view is
 * shown.
 */
class BallRotationAnim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3068FF") }
    private var angle = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val ballRadius = min(width, height) / 10f
        // The orbit keeps each ball inside the view: at 40 by 40 pixels the ball radius is 4 and
        // the orbit 16, so the outer edge reaches 20, the half width.
        val orbit = min(width, height) / 2f - ballRadius
        for (i in 0 until 3) {
            val a = Math.toRadians((angle + i * 120).toDouble())
            paint.alpha = 255 - i * 70
            canvas.drawCircle(cx + orbit * cos(a).toFloat(), cy + orbit * sin(a).toFloat(), ballRadius, paint)
        }
        // Six degrees per frame, so a full turn takes 60 frames.
        angle = (angle + 6) % 360
        if (isShown) postInvalidateOnAnimation()
    }
}
