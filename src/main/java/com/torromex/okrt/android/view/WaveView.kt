/*
 * Setting progress clamps it to 0..max and starts an 800 ms animator that moves shownLevel from
 * wherever it is to the new target, calling the listener and redrawing on each frame. onDraw clips
 * to a circle or the full rectangle, fills two sine waves half a period apart below a surface
 * height taken from shownLevel / max, then advances the shared phase. While the view is shown,
 * onDraw schedules its own next frame, so the waves keep moving without any animator. Set max
 * before progress, because progress is clamped against the max of that moment.
 */
package com.torromex.okrt.android.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A gauge of water: the water rises to progress / max of the height with moving waves on top,
 * in a circle ("circle") or the whole rectangle ("rect"). A new progress rises to it over a
 * moment; the listener hears each step and, last, that it is complete.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each value multiplies the phase step in onDraw, giving 0.05, 0.10 or 0.15 radians per frame.
     */
    companion object {
        const val SPEED_SLOW = 1
        const val SPEED_NORMAL = 2
        const val SPEED_FAST = 3
    }

    /** Hears (isComplete, current, max) as the water rises. */
    var progressListener: ((isComplete: Boolean, current: Long, max: Long) -> Unit)? = null

    var max: Long = 100
        set(value) {
            // A max of zero or less is stored as 1, so the division in onDraw never divides by
            // zero; for example, -5 becomes 1.
            field = if (value <= 0) 1 else value
            invalidate()
        }

    /** The level the water rises to, 0..max. */
    var progress: Long = 0
        set(value) {
            // With max 100, a progress of 150 is stored as 100 and -3 as 0.
            field = value.coerceIn(0, max)
            animateLevel()
        }

    /** "circle" or "rect". */
    var mode: String = "circle"
        set(value) {
            field = value
            invalidate()
        }

    var waveColor: Int = Color.parseColor("#3A78F6")
        set(value) {
            field = value
            // Both paints take the colour, and the back paint's alpha is set to 90 again
            // afterwards because setting a Paint's colour also replaces its alpha.
            wavePaint.color = value
            backWavePaint.color = value
            backWavePaint.alpha = 90
            invalidate()
        }

    private var speed = SPEED_NORMAL
    /**
     * The level drawn now, in progress units; it trails progress while the animator runs.
     */
    private var shownLevel = 0f
    /**
     * Radians added to the sine; it grows by one step per drawn frame.
     */
    private var phase = 0f
    private var levelAnimator: ValueAnimator? = null
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = waveColor }
    private val backWavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = waveColor
        alpha = 90
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#E6E8F0")
    }
    private val clip = Path()
    private val wave = Path()

    fun setSpeed(speed: Int) {
        // Any Int is taken and used as the multiplier: 0 stops the waves and a negative value
        // moves them the other way.
        this.speed = speed
    }

    private fun animateLevel() {
        // The old animator is cancelled so that two animators never write shownLevel; the new one
        // starts from where the old one stopped.
        levelAnimator?.cancel()
        val target = progress.toFloat()
        levelAnimator = ValueAnimator.ofFloat(shownLevel, target).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                shownLevel = it.animatedValue as Float
                // The frame at fraction 1 reports the exact progress as complete; earlier frames
                // report shownLevel truncated, so 42.7 is reported as 42. A rise cut short by a
                // new progress never reports complete.
                val done = it.animatedFraction >= 1f
                progressListener?.invoke(done, if (done) progress else shownLevel.toLong(), max)
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        levelAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0 || h <= 0) return
        clip.reset()
        if (mode == "circle") {
            clip.addCircle(w / 2, h / 2, min(w, h) / 2, Path.Direction.CW)
        } else {
            clip.addRect(0f, 0f, w, h, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(clip)
        // The y of the water surface: with h 200, max 100 and shownLevel 25, level = 200 * (1 -
        // 0.25) = 150, so water fills the bottom quarter.
        val level = h * (1 - shownLevel / max)
        // The wave height follows the view height: 10 px each way for a 200 px view.
        val amplitude = h / 20
        // The back wave is shifted by π so its crests fall on the front wave's troughs, and it is
        // drawn first so the front wave covers it.
        drawWave(canvas, w, h, level, amplitude, phase + PI.toFloat(), backWavePaint)
        drawWave(canvas, w, h, level, amplitude, phase, wavePaint)
        canvas.restore()
        if (mode == "circle") {
            // The border's radius is reduced by half the stroke width so the whole stroke stays
            // inside the view.
            canvas.drawCircle(w / 2, h / 2, min(w, h) / 2 - borderPaint.strokeWidth / 2, borderPaint)
        }
        // The waves move while the gauge is shown.
        phase += 0.05f * speed
        // The next frame is only requested while the view is shown; once it is hidden the loop
        // stops until something else invalidates it.
        if (isShown) postInvalidateOnAnimation()
    }

    private fun drawWave(canvas: Canvas, w: Float, h: Float, level: Float, amplitude: Float, shift: Float, paint: Paint) {
        wave.reset()
        wave.moveTo(0f, h)
        var x = 0f
        // The curve has 40 segments; with w 400, step is 10 and x runs up to 410, so the last
        // point reaches past the right edge.
        val step = w / 40
        while (x <= w + step) {
            // One sine period spans the view's width, so exactly one wave is shown, and the shift
            // slides it sideways.
            val y = level + amplitude * sin(2 * PI.toFloat() * x / w + shift)
            wave.lineTo(x, y)
            x += step
        }
        // Down to the bottom right, then closing back to (0, h), so the filled area is everything
        // below the curve.
        wave.lineTo(w, h)
        wave.close()
        canvas.drawPath(wave, paint)
    }
}
